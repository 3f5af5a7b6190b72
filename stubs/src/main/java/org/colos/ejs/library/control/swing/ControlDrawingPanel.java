// Stand-in for the simulation runtime that can't be had: a panel that draws elements in world
// coordinates.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addDrawable((Element) child.getObject()); }

  protected void refresh() {
    super.refresh();
    panel.repaint();
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "autoscaleX": case "autoscaleY": break; // this stand-in always shows the range given
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}
