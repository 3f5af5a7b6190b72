/*
 * Starts the program through MoonPhases.main with a Nimbus look-and-feel argument. It then finds
 * the two windows by title and checks their bounds, the menu, the first two text fields and
 * sampled pixel colors against the start state. The static helpers frame, find and colorAt are
 * shared by the other test classes: frame locates a showing window, find collects components depth
 * first, and colorAt renders a drawing panel off screen to read one pixel. All frames are disposed
 * after each test, so a title found later belongs to the new run.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Job 1: the desktop start opens both windows, drawn from the model at its start state. */
class DesktopStartTest {

  @AfterEach
  void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * Returns the first showing frame with that title, in Frame.getFrames order. fail throws an
   * AssertionFailedError, so the last return never completes.
   */
  static Frame frame(String title) {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && title.equals(frame.getTitle())) return frame;
    }
    return fail("no window " + title);
  }

  /**
   * Searches depth first in getComponents order, so get(0) is the first match in that walk. A
   * match that is itself a Container is searched as well, and since every Swing component is a
   * Container, the walk reaches all nested components.
   */
  @SuppressWarnings("unchecked")
  static <T extends Component> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add((T) component);
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }

  /** The color that the panel paints at the world point (x, y). */
  static Color colorAt(DrawingPanel2D panel, double x, double y) throws Exception {
    // The panel must already have a nonzero size, since BufferedImage rejects a zero width or
    // height with IllegalArgumentException.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painting runs on the event thread, and invokeAndWait returns only when it is done, so the
    // image is complete before it is read.
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
    // xToPix and yToPix turn the world point into pixels, and the results are truncated to int
    // before getRGB.
    return new Color(image.getRGB((int) panel.xToPix(x), (int) panel.yToPix(y)));
  }

  @Test
  void mainOpensTheOrbitAndMoonViewFramesAtTheStartState() throws Exception {
    MoonPhases.main(new String[] { "-_lookAndFeel", "Nimbus" });
    // The empty invokeAndWait returns only after the events queued before it have run, so the
    // windows exist before they are looked up.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // UIManager's look and feel is shared by the whole JVM, so Metal is put back for the tests
    // that follow.
    UIManager.setLookAndFeel(new MetalLookAndFeel());

    Frame orbit = frame("Orbit Frame");
    assertEquals(new Rectangle(4, 22, 653, 602), orbit.getBounds());
    assertEquals("Display Options", ((JFrame) orbit).getJMenuBar().getMenu(0).getText());
    List<JTextField> fields = find(orbit, JTextField.class);
    assertEquals("0.0", fields.get(0).getText());
    assertEquals("0.0", fields.get(1).getText());
    DrawingPanel2D orbitPanel = find(orbit, DrawingPanel2D.class).get(0);
    assertEquals(Color.LIGHT_GRAY, colorAt(orbitPanel, 10.2, 0), "the Moon's lit half faces the Sun");
    assertEquals(Color.GREEN, colorAt(orbitPanel, -0.8, 0), "the observer spot");
    Color earth = colorAt(orbitPanel, 0.4, -0.3);
    assertTrue(earth.getBlue() > 200 && earth.getRed() < 100, "the Earth's lit half, under the cone: " + earth);

    Frame moonView = frame("Moon View Frame");
    assertEquals(new Rectangle(685, 26, 395, 412), moonView.getBounds());
    Color newMoon = colorAt(find(moonView, DrawingPanel2D.class).get(0), 0, 0);
    // LIGHT_GRAY is 192 in each channel. Black at alpha 210 leaves 192 * 45 / 255 = 33 in integer
    // arithmetic, and the delta of 2 accepts 31 to 35.
    assertEquals(192 * (255 - 210) / 255, newMoon.getRed(), 2, "the whole disk under black at alpha 210");
  }
}
