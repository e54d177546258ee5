package PelnoVio;

import javax.swing.JPanel;

/**
 * Interface requirements for buttons, lists, slides, comboBoxs, drawPanels, canvases etc.
 *
 */

public interface SwingThing {	
	/**
	 * Implementations put their component on the given panel.
	 */
	public void addTo(JPanel panel);
	public void erase();
	/**
	 * This is a hit test: it is true when the point lies inside this component.
	 */
	public boolean contains(int x,int y);
	public void setSize(int x,int y);
	
	/**
	 * @return A string containing components java code representation.
	 * eg) 
	 * public String describeInCode(){
	 * return "Shape.RECT," + this.getX()+ "," + this.getY()+ "," + this.getWidth()+ "," + this.getHeight()+ "," + this.getColor().toString();
	 * }
	 */
	public String describeInCode();
	
	public void highLight();
	public void unHighLight();
	
	/**
	 * @param name - Gives the component a name property.
	 */
	public void setName(String name);
	public String getName();
}
