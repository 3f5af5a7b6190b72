// Stand-in for the simulation runtime that can't be had: a panel that paints its elements, in the
// order added, in a world range of x and y.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new ArrayList<Element>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;

  public void addDrawable(Element element) { elements.add(element); }

  public void setMinimumX(double minimumX) { this.minimumX = minimumX; }
  public void setMaximumX(double maximumX) { this.maximumX = maximumX; }
  public void setMinimumY(double minimumY) { this.minimumY = minimumY; }
  public void setMaximumY(double maximumY) { this.maximumY = maximumY; }
  /** With a square scale, a unit is as long in x as in y and the range is centred. */
  public void setSquare(boolean square) { this.square = square; }

  /** Pixels per unit in x. */
  public double getXPixPerUnit() {
    double scale = getWidth() / (maximumX - minimumX);
    return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
  }

  /** Pixels per unit in y. */
  public double getYPixPerUnit() {
    double scale = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
  }

  public double xToPix(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * getXPixPerUnit(); }

  public double yToPix(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * getYPixPerUnit(); }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g2 = (Graphics2D) graphics.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.isVisible()) element.draw(this, g2);
    }
    g2.dispose();
  }
}
