// Stand-in for the simulation runtime that can't be had: a button that runs an action.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> pressed());
  }

  public Object getObject() { return button; }

  protected void pressed() {
    invokeAction("action");
    invokeAction("_ejs_SecondAction_");
  }

  protected void apply(String property, Object value) {
    if ("image".equals(property)) button.setIcon(icon(value));
    else super.apply(property, value);
  }

  protected static ImageIcon icon(Object path) { return new ImageIcon(ResourceLoader.getResource(path.toString())); }
}
