/*
 * Runs the Moon phases model as an applet. It registers resource search paths before building the
 * model and forwards reset, initialize and stop to it.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class MoonPhasesApplet extends LauncherApplet {

	static {
		// Turning off the optional tools here applies before any applet instance is created.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadFourierTool = false;
		OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/berry/timberlake/astronomy/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/berry/timberlake/astronomy/");
		ResourceLoader.addSearchPath("users/berry/timberlake/astronomy/");
		// With a parent frame, the model is named orbitFrame and attached to it. Otherwise it is
		// built with no name or frame.
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new MoonPhases("orbitFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new MoonPhases(null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// Runs only after the simulation reference has been set.
		_simulation.initEmersion();
	}

	public void _reset () { _model._reset(); }
	public void _initialize () { _model._initialize(); }
	public void stop () { _model._onExit(); }

}
