// Stand-in for the simulation runtime that can't be had: the properties of an element drawn in a
// drawing panel.
package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement2D extends ControlElement {
  private final Element element;

  protected ControlElement2D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": element.setX(toDouble(value)); break;
      case "y": element.setY(toDouble(value)); break;
      case "sizeX": element.setSizeX(toDouble(value)); break;
      case "sizeY": element.setSizeY(toDouble(value)); break;
      case "visible": element.setVisible(toBoolean(value)); break;
      case "lineColor": element.setLineColor(toColor(value)); break;
      case "fillColor": element.setFillColor(toColor(value)); break;
      case "style": break; // ELLIPSE, the only shape this stand-in draws
      case "data": ((ElementPolygon) element).setData((double[][]) value); break;
      case "text": ((ElementText) element).setText(value.toString()); break;
      case "imageFile":
        ((ElementImage) element).setImage(new ImageIcon(ResourceLoader.getResource(value.toString())).getImage());
        break;
      case "elementposition": ((ElementImage) element).setCentered("CENTERED".equals(value)); break;
      default: throw new IllegalArgumentException(name + ": unknown property " + property);
    }
  }
}
