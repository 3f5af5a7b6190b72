// Stand-in for the simulation runtime that can't be had: a menu of a menu bar.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenu extends ControlElement {
  private final JMenu menu = new JMenu();

  public Object getObject() { return menu; }
}
