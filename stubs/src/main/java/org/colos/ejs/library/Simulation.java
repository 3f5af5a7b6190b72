// Stand-in for the simulation runtime that can't be had: runs a model and keeps its view in step.
package org.colos.ejs.library;

import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String pathToLibrary;
  public TranslatorUtil translatorUtil;
  public VideoUtilClass videoUtil;
  private boolean underEjs;
  private URL codebase;
  private String[] arguments;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final Map<String, Action> descriptionPages = new LinkedHashMap<String, Action>();
  /** Plays on the event thread, one frame a tick. */
  private final Timer timer = new Timer(100, event -> step());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void processArguments(String[] arguments) { this.arguments = arguments; }
  /** Nothing to start: this stand-in has no embedding environment. */
  public void initEmersion() { }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }

  /** Keeps the view and applies the texts of setViewLocale to it. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }
  public View getView() { return view; }

  protected void setViewLocale() { }
  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** One frame: the steps per display, then one update of the view. */
  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  /** Resets model and view, then initializes. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._resetSolvers();
    updateAfterModelAction();
  }

  /** Reads a variable that the view changed into the model. */
  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Keeps a page that the drawing panels' menus open in a window of the given size. */
  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.put(title, new AbstractAction(title) {
      public void actionPerformed(ActionEvent event) {
        JDialog dialog = new JDialog();
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setTitle(title);
        try {
          JEditorPane page = new JEditorPane(ResourceLoader.getResource(path));
          page.setEditable(false);
          dialog.add(new JScrollPane(page));
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        dialog.setSize(width, height);
        dialog.setLocationRelativeTo(view.getComponent(getMainWindow()));
        dialog.setVisible(true);
      }
    });
  }

  public Collection<Action> getDescriptionPages() { return descriptionPages.values(); }
}
