// Stand-in for the simulation runtime that can't be had: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A JFrame; or, when the view was built to put this frame into another one, its content alone, a
 * JRootPane with the menu bar.
 */
public class ControlFrame extends ControlElement {
  private JFrame frame;
  private JRootPane content;
  private boolean exit;
  private boolean waitForReset;
  private boolean visible;

  public Object getObject() { return frame != null ? frame : content; }

  protected Container getContainer() { return content.getContentPane(); }

  protected void setControl(EjsControl control, String name) {
    super.setControl(control, name);
    if (control.isCaptured(name)) {
      content = new JRootPane();
      return;
    }
    frame = new JFrame();
    content = frame.getRootPane();
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        frame.setVisible(false);
        invokeAction("onExit");
        if (getVariable("visible") != null) userChanged("visible", false);
        if (exit) System.exit(0);
      }
    });
  }

  protected void addChild(ControlElement child) {
    Component component = (Component) child.getObject();
    if (component instanceof JMenuBar) content.setJMenuBar((JMenuBar) component);
    else super.addChild(child);
  }

  protected void resetDone() {
    waitForReset = false;
    if (frame != null) frame.setVisible(visible);
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": if (frame != null) frame.setTitle(value.toString()); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible":
        visible = toBoolean(value);
        // only on a change: setVisible(true) on a shown window raises it, and this runs every frame
        if (frame != null && !waitForReset && frame.isVisible() != visible) frame.setVisible(visible);
        break;
      case "location":
        if (frame == null) break;
        String[] xy = value.toString().split(",");
        Point location = new Point(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        if (screen > 0 && screen < screens.length) {
          Point origin = screens[screen].getDefaultConfiguration().getBounds().getLocation();
          location.translate(origin.x, origin.y);
        }
        frame.setLocation(location);
        break;
      default: super.apply(property, value);
    }
  }
}
