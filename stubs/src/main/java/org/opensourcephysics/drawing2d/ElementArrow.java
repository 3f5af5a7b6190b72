// Stand-in for the simulation runtime that can't be had: an arrow from (x, y) to (x + sizeX,
// y + sizeY), its head at the end.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementArrow extends ElementSegment {
  /** The length of the head in pixels. */
  private static final double HEAD = 10;

  public void draw(DrawingPanel2D panel, Graphics2D g2) {
    super.draw(panel, g2);
    double endX = panel.xToPix(x + sizeX), endY = panel.yToPix(y + sizeY);
    double angle = Math.atan2(endY - panel.yToPix(y), endX - panel.xToPix(x));
    Path2D.Double head = new Path2D.Double();
    head.moveTo(endX, endY);
    head.lineTo(endX - HEAD * Math.cos(angle - 0.4), endY - HEAD * Math.sin(angle - 0.4));
    head.lineTo(endX - HEAD * Math.cos(angle + 0.4), endY - HEAD * Math.sin(angle + 0.4));
    head.closePath();
    paint(g2, head);
  }
}
