// Stand-in for the simulation runtime that can't be had: an element of a view, set up by properties.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * A property value is a constant, the name of a view variable (the element follows it), a
 * "%target.method()%" call (made again at each update), or, for action properties, a call run when
 * the element acts.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS =
      Arrays.asList("action", "actionOn", "actionOff", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private String position;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  public abstract Object getObject();

  protected void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if ("parent".equals(property)) control.getElement(value).addChild(this);
    else if ("position".equals(property)) position = value;
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      bindings.put(property, value);
      apply(property, control.invoke(value));
    } else if ("variable".equals(property) || control.isVariable(value)) {
      bindings.put(property, value);
      apply(property, control.getObject(value));
    } else {
      bindings.remove(property);
      apply(property, value);
    }
    return this;
  }

  /** Applies again the properties that follow a variable or a call. */
  protected void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      String value = binding.getValue();
      apply(binding.getKey(), value.startsWith("%") ? control.invoke(value) : control.getObject(value));
    }
  }

  /** Called when the view has been reset. */
  protected void resetDone() { }

  /** The variable that the property follows, or null. */
  protected String getVariable(String property) {
    String value = bindings.get(property);
    return value == null || value.startsWith("%") ? null : value;
  }

  /** The user changed the value of the element's property. */
  protected void userChanged(String property, Object value) {
    control.userChanged(this, getVariable(property), value);
  }

  protected void invokeAction(String property) {
    if (actions.containsKey(property)) control.invoke(actions.get(property));
  }

  /** The container that children go into. */
  protected Container getContainer() { return (Container) getObject(); }

  protected void addChild(ControlElement child) {
    Container container = getContainer();
    Component component = (Component) child.getObject();
    if (child.position != null && container.getLayout() instanceof BorderLayout) {
      String side = child.position.toLowerCase();
      container.add(component, side.substring(0, 1).toUpperCase() + side.substring(1));
    } else container.add(component);
  }

  /** Applies a constant (a String) or the value of a variable or call; handles the Swing properties. */
  protected void apply(String property, Object value) {
    Component component = (Component) getObject();
    switch (property) {
      case "tooltip": ((JComponent) component).setToolTipText(value.toString()); break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "background": getContainer().setBackground(toColor(value)); break;
      case "size":
        String[] size = value.toString().split(",");
        Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        if (component instanceof Window) component.setSize(dimension);
        else ((JComponent) component).setPreferredSize(dimension);
        break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText(value.toString());
        else ((AbstractButton) component).setText(value.toString());
        break;
      case "alignment":
        ((JLabel) component).setHorizontalAlignment(toInt(SwingConstants.class, value.toString()));
        break;
      case "columns": ((JTextField) component).setColumns(toInt(value)); break;
      case "borderType":
        String etch = value.toString().replace("_ETCHED", "");
        ((JComponent) component).setBorder(BorderFactory.createEtchedBorder(toInt(EtchedBorder.class, etch)));
        break;
      case "layout": setLayout(getContainer(), value.toString()); break;
      default: throw new IllegalArgumentException(name + ": unknown property " + property);
    }
  }

  /** VBOX, HBOX, BORDER[:hgap,vgap] or GRID:rows,columns,hgap,vgap. */
  private static void setLayout(Container container, String layout) {
    String[] parts = layout.split("[:,]");
    String kind = parts[0].toUpperCase();
    if ("VBOX".equals(kind)) container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
    else if ("HBOX".equals(kind)) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
    else if ("BORDER".equals(kind)) {
      container.setLayout(parts.length < 3 ? new BorderLayout()
          : new BorderLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
    } else if ("GRID".equals(kind)) {
      container.setLayout(new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
          Integer.parseInt(parts[3]), Integer.parseInt(parts[4])));
    } else throw new IllegalArgumentException("Unknown layout " + layout);
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static int toInt(Object value) {
    return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
  }

  /** The value of a named int constant of a class, such as SwingConstants.RIGHT. */
  private static int toInt(Class<?> constants, String constant) {
    try {
      return constants.getField(constant.toUpperCase()).getInt(null);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("Unknown constant " + constant, exception);
    }
  }

  /** A Color, "none" (null), "r,g,b[,a]", or the name of a color of java.awt.Color in any case. */
  public static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if ("none".equalsIgnoreCase(text)) return null;
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] rgba = { 0, 0, 0, 255 };
      for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exception) {
          throw new IllegalStateException(exception);
        }
      }
    }
    throw new IllegalArgumentException("Unknown color " + text);
  }
}
