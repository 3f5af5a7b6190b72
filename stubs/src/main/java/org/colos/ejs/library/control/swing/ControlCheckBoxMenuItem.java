// Stand-in for the simulation runtime that can't be had: a menu item that ticks a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBoxMenuItem extends ControlElement {
  private final JCheckBoxMenuItem item = new JCheckBoxMenuItem();

  public ControlCheckBoxMenuItem() {
    item.addActionListener(event -> userChanged("variable", item.isSelected()));
  }

  public Object getObject() { return item; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) item.setSelected(toBoolean(value));
    else super.apply(property, value);
  }
}
