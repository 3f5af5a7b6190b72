// Stand-in for the simulation runtime that can't be had: a table of view variables and the elements
// bound to them, written from the generated view that extends it.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;

public class EjsControl {
  private static int defaultScreen;
  private final Object defaultTarget;
  private final String capturedName;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Value> variables = new HashMap<String, Value>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();
  private final List<ControlElement> elementList = new ArrayList<ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** A value in the table of view variables. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /**
   * @param simulation the default target of actions
   * @param name the frame element that becomes content for another frame instead of a window
   * @param frame the frame that will receive that content
   */
  public EjsControl(Object simulation, String name, Frame frame) {
    defaultTarget = simulation;
    capturedName = name;
  }

  /** Frames are placed on this screen. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public boolean isCaptured(String name) { return name != null && name.equals(capturedName); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Starts the table of variables afresh. */
  public void initialize() { variables.clear(); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
  }

  // Hooks of the generated view
  public void propagateValues() { }
  public void blockVariable(String variable) { }

  /** Fills the table from the model, then brings every element up to date. */
  public void update() {
    propagateValues();
    for (ControlElement element : elementList) element.refresh();
  }

  /** Shows the frames that waited for the reset. */
  public void reset() {
    for (ControlElement element : elementList) element.resetDone();
  }

  public boolean isVariable(String name) { return variables.containsKey(name); }
  public Value getValue(String name) { return variables.get(name); }
  public Object getObject(String name) {
    Value value = variables.get(name);
    return value == null ? null : value.getObject();
  }
  public double getDouble(String name) { return ((Number) getObject(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) getObject(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) getObject(name); }

  public void setValue(String name, boolean value) { setValue(name, (Object) value); }
  public void setValue(String name, int value) { setValue(name, (Object) value); }
  public void setValue(String name, double value) { setValue(name, (Object) value); }
  public void setValue(String name, Object value) { variables.put(name, new Value(value)); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    elementList.add(element);
    element.setControl(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return (Component) elements.get(name).getObject(); }

  /** Gives each drawing panel a right-click menu with the simulation's description pages. */
  public void addElementsMenuEntries() {
    if (!(defaultTarget instanceof Simulation)) return;
    for (ControlElement element : elementList) {
      if (!(element instanceof ControlDrawingPanel)) continue;
      ((Component) element.getObject()).addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent event) { showMenu(event); }
        public void mouseReleased(MouseEvent event) { showMenu(event); }
        private void showMenu(MouseEvent event) {
          if (!event.isPopupTrigger()) return;
          JPopupMenu menu = new JPopupMenu();
          for (Action page : ((Simulation) defaultTarget).getDescriptionPages()) menu.add(page);
          menu.show(event.getComponent(), event.getX(), event.getY());
        }
      });
    }
  }

  /**
   * A user changed an input element: the variable is blocked and written, its listeners run (when
   * the simulation is to be updated), then the element's second action.
   */
  void userChanged(ControlElement element, String variable, Object value) {
    if (variable != null) {
      blockVariable(variable);
      setValue(variable, value);
      if (updateSimulation && listeners.containsKey(variable)) {
        for (String action : listeners.get(variable)) invoke(action);
      }
    }
    element.invokeAction("_ejs_SecondAction_");
  }

  /**
   * Calls "target.method()", "method()" or either with one string argument, on a named target or
   * the default one, and returns what it returns. "%...%" around the call is dropped.
   */
  public Object invoke(String call) {
    String text = call.trim();
    if (text.startsWith("%")) text = text.substring(1, text.length() - 1);
    int open = text.indexOf('(');
    String head = text.substring(0, open).trim();
    String argument = text.substring(open + 1, text.lastIndexOf(')')).trim();
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? defaultTarget : targets.get(head.substring(0, dot));
    String methodName = head.substring(dot + 1);
    try {
      if (argument.isEmpty()) return findMethod(target, methodName).invoke(target);
      argument = argument.substring(1, argument.length() - 1);
      return findMethod(target, methodName, String.class).invoke(target, argument);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException("Cannot run " + call, exception);
    }
  }

  private static Method findMethod(Object target, String name, Class<?>... types) throws NoSuchMethodException {
    Method method = target.getClass().getMethod(name, types);
    method.setAccessible(true);
    return method;
  }
}
