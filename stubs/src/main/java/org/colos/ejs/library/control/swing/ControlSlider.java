// Stand-in for the simulation runtime that can't be had: a slider that sets a double variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double value;
  private boolean updating;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!updating) userChanged("variable", slider.getDoubleValue());
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": case "value": this.value = toDouble(value); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      default: super.apply(property, value); return;
    }
    updating = true;
    slider.setDoubleValue(this.value);
    updating = false;
  }
}
