// Stand-in for the simulation runtime that can't be had: a segment from (x, y) to
// (x + sizeX, y + sizeY).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class ElementSegment extends Element {
  public void draw(DrawingPanel2D panel, Graphics2D g2) {
    paint(g2, new Line2D.Double(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX), panel.yToPix(y + sizeY)));
  }
}
