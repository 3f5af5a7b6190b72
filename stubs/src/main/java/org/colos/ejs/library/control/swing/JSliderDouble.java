// Stand-in for the simulation runtime that can't be had: a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  /** The steps of the slider between its minimum and its maximum. */
  public static final int STEPS = 10000;
  private double minimum = 0;
  private double maximum = 1;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; }

  public double getDoubleValue() { return minimum + getValue() * (maximum - minimum) / STEPS; }

  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) * STEPS / (maximum - minimum)));
  }
}
