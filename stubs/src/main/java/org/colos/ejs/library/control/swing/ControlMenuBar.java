// Stand-in for the simulation runtime that can't be had: the menu bar of a frame.
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuBar extends ControlElement {
  private final JMenuBar menuBar = new JMenuBar();

  public Object getObject() { return menuBar; }
}
