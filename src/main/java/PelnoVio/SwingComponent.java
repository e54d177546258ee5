/*
 * Keeps a placed component's kind, name and bounds, which are what gets serialized; the live Swing
 * component and its saved background are transient and exist only after addTo builds them by
 * reflection. Presses on the live component are sent to the panel's listeners, and highlighting
 * swaps in yellow while remembering the old background.
 */
package PelnoVio;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.io.Serializable;

import javax.swing.JPanel;

/** A component on the draw panel: its kind, name and bounds, made live by addTo. */
public class SwingComponent implements SwingThing, Serializable {

	private Class<?> kind;
	private String name;
	private Rectangle bounds;
	/**
	 * Null after construction or deserialization until addTo runs, so setSize, erase and the
	 * highlight methods need addTo first.
	 */
	private transient Component component;
	private transient Color background;

	public SwingComponent(Class<?> kind, int x, int y) {
		this.kind = kind;
		bounds = new Rectangle(x, y, 0, 0);
	}

	@Override
	public void addTo(JPanel panel) {
		try {
			// The kind needs a no-argument constructor; reflection failures are rethrown
			// unchecked.
			component = (Component) kind.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		component.setBounds(bounds);
		panel.add(component);
		preview(component, panel);
	}

	/** Presses go to the panel's listeners, not to the component. */
	private static void preview(Component c, JPanel panel) {
		// The component loses its own mouse handling, so a list or slider does not react, and gets
		// the panel's, so the designer sees the press.
		for (MouseListener l : c.getMouseListeners()) c.removeMouseListener(l);
		for (MouseListener l : panel.getMouseListeners()) c.addMouseListener(l);
		if (c instanceof Container) {
			// Child components would otherwise take the press themselves.
			for (Component child : ((Container) c).getComponents()) preview(child, panel);
		}
	}

	@Override
	public void erase() {
		component.getParent().remove(component);
	}

	@Override
	public boolean contains(int x, int y) {
		return bounds.contains(x, y);
	}

	@Override
	public void setSize(int x, int y) {
		bounds.setSize(x, y);
		component.setBounds(bounds);
	}

	@Override
	public String describeInCode() {
		// Fully qualified names let the generated code compile with only javax.swing.* imported;
		// panel.add returns the component, so setBounds chains onto it.
		return "\t\t" + kind.getName() + " " + name + " = new " + kind.getName() + "();\n\t\tpanel.add(" + name + ").setBounds(" + bounds.x + ", "
				+ bounds.y + ", " + bounds.width + ", " + bounds.height + ");\n";
	}

	@Override
	public void highLight() {
		background = component.getBackground();
		component.setBackground(Color.yellow);
	}

	@Override
	public void unHighLight() {
		component.setBackground(background);
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
