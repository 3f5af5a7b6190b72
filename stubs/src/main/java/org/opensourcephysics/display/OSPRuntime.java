// Stand-in for the simulation runtime that can't be had: the runtime's settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** The tools an applet loads; this stand-in has none of them to load. */
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /** The program runs on its own, never inside a launcher. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel named (the name of an installed one, as "Metal" or "Nimbus", "SYSTEM",
   * or a class name) and whether windows get its decorations.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    try {
      String className = name;
      if ("SYSTEM".equalsIgnoreCase(name)) className = UIManager.getSystemLookAndFeelClassName();
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
      }
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    } catch (Exception exception) {
      System.err.println("Look and feel not set: " + name + " (" + exception + ")");
    }
  }
}
