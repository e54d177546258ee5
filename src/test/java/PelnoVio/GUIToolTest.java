/*
 * Drives a real GUITool by clicking its tool buttons and dispatching mouse events straight to
 * components, with the file chooser replaced so every dialog approves a fixed path. Tests check
 * placement and selection, a save, erase and open round trip plus a failed open, and that exported
 * code compiles.
 */
package PelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.tools.ToolProvider;

import org.junit.Test;

/** Drives the frame as main makes it. */
public class GUIToolTest {

	/**
	 * Changing this points the next dialog at a different file.
	 */
	private String file = "target/Design.java";
	private GUITool frame = new GUITool();
	{
		// JFileChooser's open and save dialogs go through showDialog, so this override answers
		// both without a window.
		frame.chooser = new JFileChooser() {
			@Override
			public int showDialog(Component parent, String text) {
				setSelectedFile(new File(file));
				return APPROVE_OPTION;
			}
		};
	}

	private void click(String label) {
		for (Component c : frame.toolPanel.getComponents())
			if (c instanceof JButton && ((JButton) c).getText().equals(label)) ((JButton) c).doClick();
	}

	private void mouse(Component on, int id, int x, int y) {
		// dispatchEvent runs the listeners on this thread, so assertions can follow at once.
		on.dispatchEvent(new MouseEvent(on, id, 0, 0, x, y, 1, false));
	}

	private void place(String kind, int x) {
		click(kind);
		mouse(frame.drawPanel, MouseEvent.MOUSE_PRESSED, x, 30);
		// Pressing at (x, 30) and dragging to (x + 90, 60) yields bounds x, 30, 90 by 30.
		mouse(frame.drawPanel, MouseEvent.MOUSE_DRAGGED, x + 90, 60);
	}

	@Test
	public void placesThenSelects() {
		place("JList", 20);
		Component list = frame.drawPanel.getComponent(0);
		assertEquals(new Rectangle(20, 30, 90, 30), list.getBounds());
		mouse(list, MouseEvent.MOUSE_PRESSED, 5, 5);
		// Concatenation checks the selected name and the yellow highlight in one assertion.
		assertEquals("jlist1" + Color.yellow, frame.statusLabel.getText() + list.getBackground());
		mouse(frame.drawPanel, MouseEvent.MOUSE_PRESSED, 300, 300);
		// An empty spot clears the selection and, with no kind armed, places nothing, so one
		// figure remains.
		assertEquals("None1", frame.statusLabel.getText() + frame.figures.size());
	}

	@Test
	public void erasesSavesThenOpensOnlyADesign() {
		place("JButton", 20);
		place("JSlider", 200);
		click("Save");
		click("Erase");
		assertEquals(0, frame.figures.size() + frame.drawPanel.getComponentCount());
		click("Open");
		assertEquals("jslider2", frame.figures.get(1).getName());
		assertEquals(new Rectangle(200, 30, 90, 30), frame.drawPanel.getComponent(1).getBounds());
		file = "pom.xml";
		// pom.xml is not an object stream, so the open fails and the exception text lands in the
		// status label.
		click("Open");
		assertTrue(frame.statusLabel.getText().contains("Exception"));
	}

	@Test
	public void exportsCodeThatCompiles() throws Exception {
		place("JComboBox", 20);
		click("Export");
		assertTrue(new String(Files.readAllBytes(new File(file).toPath())).contains(frame.figures.get(0).describeInCode()));
		// The system compiler returns 0 when the exported file compiles.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, file));
	}
}
