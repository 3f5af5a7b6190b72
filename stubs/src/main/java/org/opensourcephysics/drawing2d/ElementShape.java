// Stand-in for the simulation runtime that can't be had: an ellipse centred at (x, y), sizeX wide
// and sizeY high.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

public class ElementShape extends Element {
  public void draw(DrawingPanel2D panel, Graphics2D g2) {
    double width = Math.abs(sizeX) * panel.getXPixPerUnit(), height = Math.abs(sizeY) * panel.getYPixPerUnit();
    paint(g2, new Ellipse2D.Double(panel.xToPix(x) - width / 2, panel.yToPix(y) - height / 2, width, height));
  }
}
