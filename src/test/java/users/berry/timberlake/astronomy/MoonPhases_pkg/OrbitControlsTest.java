/*
 * Builds the model directly, without main, and drives the Orbit Frame's controls on the event
 * thread, checking the model's fields and the view's texts and colors after each action. Two tests
 * bypass the view: they set ang or time by hand and call the model hooks _constraints1 and
 * _evolution1 to check the phase outline and the wrap of angle and time. Each test starts from a
 * fresh model. After each one, the simulation is paused and every frame disposed, so no play or
 * window outlives the test.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import static java.lang.Math.PI;
import static org.junit.jupiter.api.Assertions.*;
import static users.berry.timberlake.astronomy.MoonPhases_pkg.DesktopStartTest.colorAt;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 7: the Orbit Frame's controls, and the model rules they rest on. */
class OrbitControlsTest {
  /**
   * The angle one evolution step adds; the tests count steps as ang / STEP.
   */
  private static final double STEP = 0.008874555518615235;
  private MoonPhases model;
  private MoonPhasesView view;

  /** Builds the model as the desktop start does. */
  static MoonPhases startModel() {
    MoonPhases._common_initialization(new String[0]);
    return new MoonPhases(new String[0]);
  }

  @BeforeEach
  void start() {
    model = startModel();
    view = model._view;
  }

  @AfterEach
  void closeWindows() {
    // Pausing comes first, so a test that left play running does not keep stepping after its
    // windows are gone.
    model._pause();
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * Runs the action on the event thread and waits for it; an exception thrown there comes back
   * wrapped in InvocationTargetException.
   */
  static void onEventThread(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  @Test
  void playRunsTenStepsASecondAndPauseStopsIt() throws Exception {
    // Waits for start-up work queued on the event thread before the play icon is read.
    onEventThread(() -> { });
    javax.swing.Icon playIcon = view.playButton.getIcon();
    onEventThread(view.playButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertNotSame(playIcon, view.playButton.getIcon());
    Thread.sleep(550);
    onEventThread(view.playButton::doClick);
    assertFalse(model._simulation.isPlaying());
    assertSame(playIcon, view.playButton.getIcon());
    double ang = model.ang;
    // At ten steps a second, 0.55 s gives about 5 steps, and the range 2 to 7 leaves room for
    // timer jitter. Rounding turns, for example, 5 * STEP back into 5, and time must have counted
    // the same steps.
    long steps = Math.round(ang / STEP);
    assertTrue(steps >= 2 && steps <= 7, "steps in 0.55 s: " + steps);
    assertEquals(steps, model.time);
    // The label shows angle to one decimal.
    assertEquals(String.format("%.1f", model.angle), view.angleValue.getText());
    // No step in the next 300 ms shows that pause really stopped play.
    Thread.sleep(300);
    assertEquals(ang, model.ang);
  }

  @Test
  void stepMakesOneStepAndRedraws() throws Exception {
    onEventThread(view.stepButton::doClick);
    // From ang 0, one step gives exactly STEP, and x = 10 cos(STEP) puts the Moon on a radius of
    // 10.
    assertEquals(STEP, model.ang);
    assertEquals(1, model.time);
    assertEquals("0.5", view.angleValue.getText());
    assertEquals(10 * Math.cos(STEP), model.x, 1e-12);
  }

  @Test
  void orbitAngleSliderSetsTheAngleAndThePhase() throws Exception {
    // A quarter of the slider's steps sets ang to exactly PI / 2, shown as 90.0, which puts the
    // Moon at y = 10 and lights only the right half of the Moon View disk.
    onEventThread(() -> view.angleSlider.setValue(JSliderDouble.STEPS / 4));
    assertEquals(PI / 2, model.ang);
    assertEquals("90.0", view.angleValue.getText());
    assertEquals(10, model.y, 1e-12);
    assertEquals(Color.LIGHT_GRAY, colorAt(view.moonViewDrawingPanel, 0.5, 0), "first quarter: right half lit");
    assertNotEquals(Color.LIGHT_GRAY, colorAt(view.moonViewDrawingPanel, -0.5, 0));
  }

  @Test
  void localTimeFieldSetsTheTimeAndRefusesText() throws Exception {
    onEventThread(() -> {
      // postActionEvent acts as pressing Enter in the field.
      view.timeValue.setText("6");
      view.timeValue.postActionEvent();
    });
    assertEquals(6, model.time);
    assertEquals(6, view.timeSlider.getDoubleValue(), 1e-9);
    // At time 6 the observer sits at (0, -0.8).
    assertEquals(0, model.xobs, 1e-12);
    assertEquals(-0.8, model.yobs, 1e-12);
    onEventThread(() -> {
      // Text that is not a number leaves time at 6 and marks the field with ERROR_COLOR.
      view.timeValue.setText("six");
      view.timeValue.postActionEvent();
    });
    assertEquals(6, model.time);
    assertEquals(ControlParsedNumberField.ERROR_COLOR, view.timeValue.getBackground());
  }

  @Test
  void displayOptionsShowAndHideTheirParts() throws Exception {
    onEventThread(() -> {
      // All three options start on, so one click each turns them off; the time controls are
      // expected hidden along with them.
      view.showOrbit.doClick();
      view.showCone.doClick();
      view.showObserver.doClick();
    });
    assertFalse(model.ShowMO || model.ShowLC || model.observer);
    assertFalse(view.orbitCircle.isVisible() || view.lightCone.isVisible() || view.observerSpot.isVisible());
    assertFalse(view.timeControl.isVisible());
    // showMoon toggles the Moon View Frame. Closing that frame by its window button must also
    // clear ShowMoon and uncheck the item.
    onEventThread(view.showMoon::doClick);
    assertFalse(view.moonViewFrame.isVisible());
    onEventThread(view.showMoon::doClick);
    assertTrue(view.moonViewFrame.isVisible());
    onEventThread(() -> view.moonViewFrame.dispatchEvent(new WindowEvent((Window) view.moonViewFrame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model.ShowMoon);
    assertFalse(view.showMoon.isSelected());
  }

  @Test
  @SuppressWarnings("removal")
  void closingTheOrbitFrameRunsOnExitThenEndsTheProgram() throws Exception {
    // Play is started so the test can show that closing pauses it.
    onEventThread(view.playButton::doClick);
    SecurityManager previous = System.getSecurityManager();
    // This manager allows everything but turns System.exit into a SecurityException carrying the
    // status, and finally restores the previous one. Where the JVM forbids installing a security
    // manager, setSecurityManager throws UnsupportedOperationException.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(java.security.Permission permission) { }
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      Window orbit = (Window) view.orbitFrame;
      // The exit is attempted on the event thread, so its exception arrives wrapped in
      // InvocationTargetException; the message "exit 0" shows the status was 0.
      InvocationTargetException exit = assertThrows(InvocationTargetException.class,
          () -> onEventThread(() -> orbit.dispatchEvent(new WindowEvent(orbit, WindowEvent.WINDOW_CLOSING))));
      assertEquals("exit 0", exit.getCause().getMessage());
    } finally {
      System.setSecurityManager(previous);
    }
    // Because the exit was stopped, the state left by the close handler can be checked: play
    // paused, both frames disposed and pv freed.
    assertFalse(model._simulation.isPlaying());
    assertFalse(view.orbitFrame.isDisplayable() || view.moonViewFrame.isDisplayable());
    assertNull(model.pv);
  }

  @Test
  void phaseOutlineCoversTheUnlitHalfOnBothBranches() {
    // Sets ang by hand and recomputes only the outline pv, with no view update.
    model.ang = PI / 2;
    model._constraints1();
    for (double[] point : model.pv) assertTrue(point[0] <= 1e-12, "first quarter: dark on the left");
    model.ang = 3 * PI / 2;
    model._constraints1();
    for (double[] point : model.pv) assertTrue(point[0] >= -1e-12, "last quarter: dark on the right");
    // The outline holds 2 * np points, here for last quarter.
    assertEquals(2 * model.np, model.pv.length);
  }

  @Test
  void angleAndTimeWrapAround() {
    // One step from 2 PI - STEP / 2 passes 2 PI and comes back as STEP / 2; time 24 plus one comes
    // back as 1.
    model.ang = 2 * PI - STEP / 2;
    model.time = 24;
    model._evolution1();
    assertEquals(STEP / 2, model.ang, 1e-12);
    assertEquals(1, model.time);
  }
}
