// Stand-in for the simulation runtime that can't be had: a button with two states, set by a boolean
// variable; each state has its image and its action.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private Icon imageOn;
  private Icon imageOff;

  protected void pressed() {
    invokeAction(on ? "actionOn" : "actionOff");
    invokeAction("_ejs_SecondAction_");
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default: super.apply(property, value); return;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
