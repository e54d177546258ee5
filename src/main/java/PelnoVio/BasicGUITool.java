package PelnoVio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Base frame for the GUI builder: a drawing panel, a tool panel and a status bar.
 */
public abstract class BasicGUITool extends JFrame implements ActionListener, MouseListener, MouseMotionListener,Serializable {

	private static final long serialVersionUID = 1L;
	private JPanel statusBar;
	protected ArrayList<SwingThing> figures;
	protected JPanel toolPanel;//GUI tools are on the east side
	protected JPanel drawPanel;
	protected JLabel statusLabel;
	/**
	 * Field initializers run after the JFrame constructor, so the content pane exists here and the
	 * constructor body can use it.
	 */
	protected Container contentPane = this.getContentPane();

	/** Makes the frame GUI and is called upon when an object is created */
	public BasicGUITool() {

		contentPane.setLayout(new BorderLayout());
		this.setTitle("GUccI 1.0");
		this.setBounds(10, 10, 600, 600);

		toolPanel = new JPanel();
		// Preferred widths 100 and 500 add up to the 600 frame width given by setBounds.
		toolPanel.setPreferredSize(new Dimension(100, 600)); //Set up size for panel and background colour
		toolPanel.setBackground(Color.green);
		toolPanel.add(new JLabel("Tool Panel", SwingConstants.CENTER));

		drawPanel = new JPanel();
		// With no layout manager, every component added to this panel needs explicit bounds or it
		// will not appear.
		drawPanel.setLayout(null);//Set to allow absolute layout
		drawPanel.setPreferredSize(new Dimension(500, 600));
		drawPanel.setBackground(Color.white);
		
		
		figures = new ArrayList<SwingThing>();
		
		contentPane.add(drawPanel, BorderLayout.CENTER);
		contentPane.add(toolPanel, BorderLayout.EAST);

		// statusLabel is assigned inside createStatusBar, so it stays null until this line runs.
		statusBar = createStatusBar();
		contentPane.add(statusBar, BorderLayout.SOUTH);
		// The frame is shown here, before any subclass constructor body runs.
		setVisible(true); // Make the frame appear
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);

	} // constructor

	protected abstract void readFiguresFromFile(ObjectInputStream file); //Required to be implemented (checked by the compiler)

	protected abstract void saveFiguresToFile(ObjectOutputStream o);

	protected abstract void exportJavaCode(File file);

	protected abstract void refresh();

	protected void erase() {
		// Runs from the last figure to the first; an empty list skips the loop, but refresh is
		// still called.
		for (int i = (figures.size() - 1); i >= 0; i--) {
			figures.get(i).erase();
		}
		refresh();
	}
	

	/**
	 * These empty bodies satisfy the listener interfaces, and subclasses may override the events
	 * they need.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}


	@Override
	public void mouseClicked(MouseEvent e) { 
	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) { 
	}

	@Override
	public void mousePressed(MouseEvent e) { 
	}

	@Override
	public void mouseReleased(MouseEvent e) { 
	}

	@Override
	public void mouseDragged(MouseEvent e) { 
	}

	@Override
	public void mouseMoved(MouseEvent e) { 
	}

    /**
     * Creates the status bar
     * @return JPanel the status bar
     */
    private JPanel createStatusBar() {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        this.statusLabel = new JLabel("None");  
        panel.add(statusLabel, BorderLayout.CENTER);
        panel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        return panel;
    }

}
