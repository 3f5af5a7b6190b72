/*
 * Connects a MoonPhases model to its view and sets how the simulation runs. The constructor first
 * decides from the osp_ejs system property whether it runs under Ejs. It then links the model and
 * the simulation both ways, builds the view and, when running as an applet, hands the orbit window
 * to the applet. Last, it sets the frame rate and steps per display and resets without autoplay.
 * getWindowsList and getMainWindow name the two windows, and setViewLocale applies fixed English
 * text, sizes, tooltips and images to named view elements before calling the superclass.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

class MoonPhasesSimulation extends Simulation {
  
  public MoonPhasesSimulation (MoonPhases _model, String _name, Frame frame, URL _codebase, boolean _offLine) {
    translatorUtil = new TranslatorUtil ();
    videoUtil = new VideoUtilClass ();
    // System.getProperty can throw a SecurityException where property access is restricted, so the
    // catch falls back to treating the run as not under Ejs.
    try {
      this.setUnderEjs ("true".equals (System.getProperty ("osp_ejs")));		
    } catch (Exception exc) {
      this.setUnderEjs (false);
    }

    this.setCodebase (_codebase);
    this.setModel (_model);
    // The model keeps back-references to this simulation and to its view, and the view is stored
    // on the model before setView registers it here.
    _model._simulation = this;
    _model._view = new MoonPhasesView (this, _name, frame);
    this.setView (_model._view);
    if (_model._isApplet ()) {
      // The name passed here, orbitFrame, is the same name that getMainWindow returns and that
      // getWindowsList lists first.
      _model._getApplet ().captureWindow (_model, "orbitFrame");
    }

    // Initialization that can be done only once
    this.setFPS (10);
    // The number of model steps per redraw comes from the model's own preference, while the frame
    // rate above is fixed at 10.
    this.setStepsPerDisplay (_model._getPreferredStepsPerDisplay ());
    // Both branches end with the simulation reset and autoplay off; they differ only in whether
    // autoplay is cleared before or after reset runs.
    if (_offLine) {
      this.setAutoplay (false);
      this.reset ();
    } else {
      this.reset ();
      this.setAutoplay (false);
    }

    this.addDescriptionPage ("Moon Phases", "/users/berry/timberlake/astronomy/MoonPhases/MoonPhases.html", 540, 337);
  }


  /**
   * Each call builds a new list in the order orbitFrame, moonViewFrame, so a caller can change its
   * copy without affecting later calls.
   */
  public List<String> getWindowsList () {
    List <String> list = new ArrayList <String> ();
    list.add ("orbitFrame");
    list.add ("moonViewFrame");
    return list;
  }

  

  public String getMainWindow () {
    return "orbitFrame";
  }

    
  protected void setViewLocale () {
    // Size values are comma-separated width and height strings, for example 653 wide by 602 high
    // for the orbit window.
    this.getView ().getElement ("orbitFrame").setProperty ("title", "Orbit Frame").setProperty ("size", "653,602");
    this.getView ().getElement ("orbitDrawingPanel").setProperty ("size", "600,600");
    this.getView ().getElement ("orbitCircle");
    this.getView ().getElement ("brightMoon");
    this.getView ().getElement ("darkMoon");
    this.getView ().getElement ("earthMoonLine");
    this.getView ().getElement ("brightEarth");
    this.getView ().getElement ("darkEarth");
    this.getView ().getElement ("sunBeam1");
    this.getView ().getElement ("sunBeam2");
    this.getView ().getElement ("sunBeam3");
    this.getView ().getElement ("sunBeam4");
    this.getView ().getElement ("sunBeam5");
    this.getView ().getElement ("sunlightLabel").setProperty ("text", "Sunlight");
    this.getView ().getElement ("observerSpot");
    this.getView ().getElement ("lightCone");
    this.getView ().getElement ("orbitMenuBar");
    this.getView ().getElement ("optionsMenu").setProperty ("text", "Display Options");
    this.getView ().getElement ("showMoon").setProperty ("text", "Show Moon View");
    this.getView ().getElement ("showObserver").setProperty ("text", "Show Observer on Earth");
    this.getView ().getElement ("showOrbit").setProperty ("text", "Show Moon's Orbit");
    this.getView ().getElement ("showCone").setProperty ("text", "Show Light Cone");
    this.getView ().getElement ("controlPanel");
    this.getView ().getElement ("sliderPanel");
    this.getView ().getElement ("angleControl");
    // The label, slider and value field share one tooltip, so hovering over any part of the angle
    // control shows the same hint.
    this.getView ().getElement ("angleLabel").setProperty ("text", " Orbit Angle: ").setProperty ("tooltip", "Sun-Earth-Moon Angle (degrees) ");
    this.getView ().getElement ("angleSlider").setProperty ("tooltip", "Sun-Earth-Moon Angle (degrees) ");
    // The format 0.0 shows the value with one decimal place.
    this.getView ().getElement ("angleValue").setProperty ("format", "0.0").setProperty ("tooltip", "Sun-Earth-Moon Angle (degrees) ");
    this.getView ().getElement ("timeControl");
    this.getView ().getElement ("timeLabel").setProperty ("text", " Local Time: ").setProperty ("tooltip", "Local Mean Solar Time for Observer (0-24 h)");
    this.getView ().getElement ("timeSlider").setProperty ("tooltip", "Local Mean Solar Time for Observer (0-24 h)");
    this.getView ().getElement ("timeValue").setProperty ("format", "0.0").setProperty ("tooltip", "Local Mean Solar Time for Observer (0-24 h)");
    this.getView ().getElement ("buttonPanel").setProperty ("size", "80,23");
    this.getView ().getElement ("playButton").setProperty ("tooltip", "Starts and stops the similation.").setProperty ("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty ("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
    this.getView ().getElement ("stepButton").setProperty ("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty ("tooltip", "Single steps the simulation.");
    this.getView ().getElement ("moonViewFrame").setProperty ("title", "Moon View Frame").setProperty ("size", "395,412");
    this.getView ().getElement ("moonViewDrawingPanel");
    this.getView ().getElement ("moonPicture").setProperty ("imageFile", "./MoonPhases/FullMoon.jpg");
    this.getView ().getElement ("darknessPolygon");
    // The superclass call comes after all element properties above have been set.
    super.setViewLocale ();
  }


}
