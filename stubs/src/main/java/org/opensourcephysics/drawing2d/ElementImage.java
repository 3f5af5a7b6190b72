// Stand-in for the simulation runtime that can't be had: an image sizeX wide and sizeY high, with
// its lower left corner, or its centre, at (x, y).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

public class ElementImage extends Element {
  private Image image;
  private boolean centered;

  public void setImage(Image image) { this.image = image; }
  public void setCentered(boolean centered) { this.centered = centered; }

  public void draw(DrawingPanel2D panel, Graphics2D g2) {
    if (image == null) return;
    double left = centered ? x - sizeX / 2 : x, top = centered ? y + sizeY / 2 : y + sizeY;
    int pixLeft = (int) Math.round(panel.xToPix(left)), pixTop = (int) Math.round(panel.yToPix(top));
    g2.drawImage(image, pixLeft, pixTop, (int) Math.round(panel.xToPix(left + sizeX)) - pixLeft,
        (int) Math.round(panel.yToPix(top - sizeY)) - pixTop, null);
  }
}
