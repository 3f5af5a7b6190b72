// Stand-in for the simulation runtime that can't be had: what a simulation asks of its view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  /** Reads the named view variable into the model. */
  void read(String variable);
  /** Pushes the model's values into the view's elements. */
  void update();
  /** Puts the elements back to their initial properties. */
  void reset();
  Component getComponent(String name);
  ControlElement getElement(String name);
}
