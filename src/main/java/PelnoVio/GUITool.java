/*
 * Builds a GUI designer: each tool button either arms a Swing kind for the next press on the draw
 * panel or runs Erase, Open, Save or Export. A press selects the first figure under it; with no
 * hit, it places a component of the armed kind, which the following drag sizes. The figures list
 * is the shared state: presses and reads add to it, erase clears it, save serializes it and export
 * writes Java source from it.
 */
package PelnoVio;

import java.awt.Canvas;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

/** The GUI builder's frame, with a tool button for each job. */
public class GUITool extends BasicGUITool {

	private static final Class<?>[] KINDS = { JButton.class, JList.class, JSlider.class, JComboBox.class, JPanel.class, Canvas.class };
	protected JFileChooser chooser = new JFileChooser();
	private Class<?> kind;
	private SwingThing selected, placing;
	private Point start;

	public GUITool() {
		// Kind buttons are labelled with the simple class name, which actionPerformed matches back
		// to arm that kind.
		for (Class<?> k : KINDS) addTool(k.getSimpleName());
		for (String s : "Erase Open Save Export".split(" ")) addTool(s);
		drawPanel.addMouseListener(this);
		drawPanel.addMouseMotionListener(this);
		toolPanel.revalidate();
	}

	public static void main(String[] args) {
		new GUITool();
	}

	private void addTool(String label) {
		JButton button = new JButton(label);
		button.addActionListener(this);
		toolPanel.add(button);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		for (Class<?> k : KINDS) if (k.getSimpleName().equals(command)) kind = k;
		if (command.equals("Erase")) erase();
		// Returns unless the command is Open, Save or Export and the chooser came back approved,
		// so cancelling a dialog does nothing.
		if (!command.matches("Open|Save|Export")
				|| (command.equals("Open") ? chooser.showOpenDialog(this) : chooser.showSaveDialog(this)) != JFileChooser.APPROVE_OPTION) return;
		File file = chooser.getSelectedFile();
		try {
			// The ObjectInputStream constructor reads the stream header, so a file that is not a
			// serialized object throws here and is reported through show.
			if (command.equals("Open")) readFiguresFromFile(new ObjectInputStream(new FileInputStream(file)));
			else if (command.equals("Save")) saveFiguresToFile(new ObjectOutputStream(new FileOutputStream(file)));
			else exportJavaCode(file);
		} catch (IOException ex) {
			show(ex);
		}
	}

	private void show(Exception e) {
		statusLabel.setText(e.toString());
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Presses can come from a placed component, whose listeners forward to this frame, so the
		// point is moved into draw panel coordinates before the bounds test; a press at (5, 5) on
		// a list at (20, 30) becomes (25, 35).
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), drawPanel);
		placing = null;
		if (selected != null) selected.unHighLight();
		selected = null;
		// The first figure in list order that contains the point wins.
		for (SwingThing s : figures) if (selected == null && s.contains(p.x, p.y)) selected = s;
		if (selected != null) selected.highLight();
		else if (kind != null) {
			placing = new SwingComponent(kind, p.x, p.y);
			// The number is taken before the add, so the first figure placed in an empty design is
			// named, for example, jlist1.
			placing.setName(kind.getSimpleName().toLowerCase() + (figures.size() + 1));
			placing.addTo(drawPanel);
			figures.add(placing);
			start = p;
			// Clearing the kind means each tool click places one component.
			kind = null;
		}
		statusLabel.setText(selected == null ? "None" : selected.getName());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (placing != null) {
			// The size is the offset from the press, so pressing at (20, 30) and dragging to (110,
			// 60) gives 90 by 30.
			placing.setSize(e.getX() - start.x, e.getY() - start.y);
			refresh();
		}
	}

	@Override
	protected void erase() {
		super.erase();
		figures.clear();
		// Dropping the selection keeps the next press from unhighlighting an erased component.
		selected = null;
		statusLabel.setText("None");
	}

	@Override
	protected void readFiguresFromFile(ObjectInputStream file) {
		try (ObjectInputStream in = file) {
			// The whole list is read before erase, so a failed read leaves the current design in
			// place; ClassCastException covers a stream holding something other than an ArrayList.
			ArrayList<SwingThing> read = (ArrayList<SwingThing>) in.readObject();
			erase();
			figures.addAll(read);
			// Live components are not serialized, so each figure has to build and add its own
			// again.
			for (SwingThing s : figures) s.addTo(drawPanel);
			refresh();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			show(e);
		}
	}

	@Override
	protected void saveFiguresToFile(ObjectOutputStream o) {
		try {
			o.writeObject(figures);
			o.close();
		} catch (IOException e) {
			show(e);
		}
	}

	@Override
	protected void exportJavaCode(File file) {
		try (FileWriter out = new FileWriter(file)) {
			// Removing .java from the chosen name makes the public class match its file, as javac
			// requires.
			out.write("import javax.swing.*;\n\npublic class " + file.getName().replace(".java", "")
					+ " {\n\tpublic static void main(String[] args) {\n\t\tJFrame frame = new JFrame();\n\t\tJPanel panel = new JPanel(null);\n");
			for (SwingThing s : figures) out.write(s.describeInCode());
			out.write("\t\tframe.add(panel);\n\t\tframe.setSize(600, 600);\n\t\tframe.setVisible(true);\n\t}\n}\n");
		} catch (IOException e) {
			show(e);
		}
	}

	@Override
	protected void refresh() {
		drawPanel.revalidate();
		drawPanel.repaint();
	}
}
