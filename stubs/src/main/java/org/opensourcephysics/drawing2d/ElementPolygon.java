// Stand-in for the simulation runtime that can't be had: a closed polygon through points {x, y}.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon extends Element {
  private double[][] data;

  public void setData(double[][] data) { this.data = data; }

  public void draw(DrawingPanel2D panel, Graphics2D g2) {
    if (data == null || data.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(data[0][0]), panel.yToPix(data[0][1]));
    for (int i = 1; i < data.length; i++) path.lineTo(panel.xToPix(data[i][0]), panel.yToPix(data[i][1]));
    path.closePath();
    paint(g2, path);
  }
}
