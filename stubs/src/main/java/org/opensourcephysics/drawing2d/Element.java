// Stand-in for the simulation runtime that can't be had: an element drawn in a DrawingPanel2D, at
// (x, y) with a size in world units.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class Element {
  protected double x, y, sizeX = 1, sizeY = 1;
  private boolean visible = true;
  private Color lineColor = Color.BLACK;
  private Color fillColor;

  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public boolean isVisible() { return visible; }
  /** null draws no line. */
  public void setLineColor(Color lineColor) { this.lineColor = lineColor; }
  /** null fills nothing. */
  public void setFillColor(Color fillColor) { this.fillColor = fillColor; }

  public abstract void draw(DrawingPanel2D panel, Graphics2D g2);

  /** Fills the shape with the fill color, then draws its outline with the line color. */
  protected void paint(Graphics2D g2, Shape shape) {
    if (fillColor != null) {
      g2.setColor(fillColor);
      g2.fill(shape);
    }
    if (lineColor != null) {
      g2.setColor(lineColor);
      g2.draw(shape);
    }
  }

  protected Color getLineColor() { return lineColor; }
}
