/*
 * Runs the model in its other hosts and checks the extras. It runs as an applet inside AppletHost,
 * and as a pane in a caller's frame. It also opens the description page from the drawing panel's
 * right-click menu, switches the evolution page off and on, and checks the resource list. In the
 * applet and in the pane, the Orbit Frame's content must sit inside the host rather than be shown
 * as its own window, which orbitFrameIsAWindow checks. Every window, dialogs included, is disposed
 * after each test.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.berry.timberlake.astronomy.MoonPhases_pkg.DesktopStartTest.find;
import static users.berry.timberlake.astronomy.MoonPhases_pkg.DesktopStartTest.frame;
import static users.berry.timberlake.astronomy.MoonPhases_pkg.OrbitControlsTest.onEventThread;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import applethost.AppletHost;

/** Jobs 8 to 12: the applet, the embedded pane, the description page, the model pages and resources. */
class OtherStartsTest {

  @AfterEach
  void closeWindows() {
    // Window.getWindows also holds dialogs such as the description page, which Frame.getFrames
    // would miss.
    for (Window window : Window.getWindows()) window.dispose();
  }

  /**
   * False when no showing frame has that title, as when its content went into a host.
   */
  private static boolean orbitFrameIsAWindow() {
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && "Orbit Frame".equals(frame.getTitle())) return true;
    return false;
  }

  @Test
  void appletRunsInTheHostWithTheOrbitFrameInside() throws Exception {
    // The arguments are the applet's class name, then the width and height of its content.
    AppletHost.main(new String[] { MoonPhasesApplet.class.getName(), "653", "624" });
    Frame host = frame("MoonPhasesApplet");
    MoonPhasesApplet applet = find(host, MoonPhasesApplet.class).get(0);
    MoonPhases model = (MoonPhases) applet._model;
    assertFalse(orbitFrameIsAWindow());
    assertTrue(model._view.moonViewFrame.isShowing());

    // The second button is expected to make one step, so the first text field reads 0.5 as after
    // the step button.
    onEventThread(find(applet, JButton.class).get(1)::doClick);
    assertEquals("0.5", find(applet, JTextField.class).get(0).getText());
    onEventThread(applet::_reset);
    assertEquals(0, model.ang);
    // el is changed by hand so that _initialize can be seen to recompute it to 0.
    model.el[0][0] = 5;
    onEventThread(applet::_initialize);
    assertEquals(0, model.el[0][0], 1e-12);

    // Closing the host window must end in _onExit, which disposes the Moon View Frame.
    onEventThread(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._view.moonViewFrame.isDisplayable(), "stop() ran _onExit()");
  }

  @Test
  void modelPaneWorksInTheCallersFrame() throws Exception {
    JFrame caller = new JFrame("Caller");
    // With a caller frame, the content comes back as a pane instead of an Orbit Frame window; it
    // is a JRootPane that carries the menu bar.
    JComponent pane = MoonPhases.getModelPane(new String[0], caller);
    onEventThread(() -> {
      caller.add(pane);
      caller.pack();
      caller.setVisible(true);
    });
    assertFalse(orbitFrameIsAWindow());
    assertEquals("Display Options", ((JRootPane) pane).getJMenuBar().getMenu(0).getText());
    onEventThread(find(pane, JButton.class).get(1)::doClick);
    assertEquals("0.5", find(pane, JTextField.class).get(0).getText());
  }

  @Test
  void descriptionPageOpensFromTheDrawingPanelMenu() throws Exception {
    MoonPhases model = OrbitControlsTest.startModel();
    JComponent panel = model._view.orbitDrawingPanel;
    // A right-button press marked as popup trigger opens the panel's menu. The first element of
    // the selected path is that popup, and its first item is the page entry.
    onEventThread(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), 0, 100, 100, 1, true, MouseEvent.BUTTON3)));
    JMenuItem entry = (JMenuItem) ((JComponent) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponent(0);
    assertEquals("Moon Phases", entry.getText());
    onEventThread(entry::doClick);

    JDialog page = null;
    for (Window window : Window.getWindows()) {
      if (window.isShowing() && window instanceof JDialog && "Moon Phases".equals(((JDialog) window).getTitle())) page = (JDialog) window;
    }
    assertNotNull(page);
    assertEquals(540, page.getWidth());
    JEditorPane text = find(page, JEditorPane.class).get(0);
    // The page text may arrive after the dialog shows, so this polls up to 50 times, 100 ms apart.
    for (int wait = 0; wait < 50 && !text.getText().contains("Moon View Frame"); wait++) Thread.sleep(100);
    assertTrue(text.getText().contains("Moon View Frame"));
  }

  @Test
  void evolutionPageSwitchesOffAndOnAndUnknownTitlesOnlyWarn() throws Exception {
    MoonPhases model = OrbitControlsTest.startModel();
    // With MoonPhaseEvol disabled, a step leaves ang and time at 0.
    model._setPageEnabled("MoonPhaseEvol", false);
    onEventThread(model::_step);
    assertEquals(0, model.ang);
    assertEquals(0, model.time);

    // System.out is swapped to capture the warning, and put back in finally even if the call
    // throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      // A title with a space matches no page, so this only prints a warning and the page stays
      // off.
      model._setPageEnabled("Moon Phase Evol", true);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Moon Phase Evol"));
    onEventThread(model::_step);
    assertEquals(0, model.ang);

    model._setPageEnabled("MoonPhaseEvol", true);
    onEventThread(model::_step);
    assertEquals(1, model.time);
  }

  @Test
  void everyListedResourceShips() {
    List<String> resources = List.copyOf(MoonPhases._getEjsResources());
    assertEquals(4, resources.size());
    // Class.getResource resolves names without a leading slash against this test's package.
    for (String resource : resources) assertNotNull(getClass().getResource(resource), resource);
  }
}
