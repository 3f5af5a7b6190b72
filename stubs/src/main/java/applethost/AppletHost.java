// Stand-in for the browser that hosted applets, which can't be had: runs one applet in a frame.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Usage: AppletHost className width height. The applet's code base is where its classes are; it
 * has no parameters. Closing the frame stops and destroys the applet.
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
  private final URL codeBase;

  private AppletHost(URL codeBase) { this.codeBase = codeBase; }

  public static void main(String[] args) throws Exception {
    Class<?> appletClass = Class.forName(args[0]);
    Applet applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
    applet.setStub(new AppletHost(appletClass.getProtectionDomain().getCodeSource().getLocation()));
    JFrame frame = new JFrame(appletClass.getSimpleName());
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.add(applet);
    frame.getContentPane().setPreferredSize(new java.awt.Dimension(Integer.parseInt(args[1]), Integer.parseInt(args[2])));
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return null; }
  /**
   * Null here, where a browser gives the applet a context; applets using it hit
   * NullPointerException.
   */
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { }
}
