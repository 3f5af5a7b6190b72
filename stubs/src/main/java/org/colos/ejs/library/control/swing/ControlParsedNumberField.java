// Stand-in for the simulation runtime that can't be had: a field that shows a number variable and
// sets it from the number typed and entered.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  /** The background of a field whose text is not a number. */
  public static final Color ERROR_COLOR = Color.PINK;
  private final JTextField field = new JTextField();
  private final Color background = field.getBackground();
  private DecimalFormat format = new DecimalFormat("0.###");
  private double value;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      try {
        double entered = Double.parseDouble(field.getText().trim());
        field.setBackground(background);
        userChanged("variable", entered);
      } catch (NumberFormatException exception) {
        field.setBackground(ERROR_COLOR);
      }
    });
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "format": format = new DecimalFormat(value.toString()); break;
      default: super.apply(property, value); return;
    }
    field.setText(format.format(this.value));
  }
}
