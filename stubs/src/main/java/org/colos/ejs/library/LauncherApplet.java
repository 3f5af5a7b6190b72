// Stand-in for the simulation runtime that can't be had: the applet that shows a model.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

@SuppressWarnings({ "serial", "removal" })
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Component parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  /** Puts the content of the model's named window into this applet. */
  public void captureWindow(Model model, String name) {
    getContentPane().add(model._getView().getComponent(name));
    validate();
  }
}
