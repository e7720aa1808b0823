package com.lorrovik.offroadincl.launcher;

import com.lorrovik.offroadincl.paramsserver.ParamsServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host, and feeds it user actions, one a line, from the file
 * given or standard input: gravity X Y Z, accel X Y Z, tap NAME, back, pause, resume, restart, wait MS,
 * screen. With --params FILE first, the parameters server stand-in serves the parameters in FILE; with
 * --country CC first, the device's default locale has that country.
 */
public final class Launcher {
	public static void main(String[] args) throws Exception {
		// Each option takes two arguments, and --country must come before --params. Otherwise
		// "--country" is taken as the actions file.
		if (args.length > 1 && args[0].equals("--country")) {
			System.setProperty("offroad.country", args[1]);
			args = java.util.Arrays.copyOfRange(args, 2, args.length);
		}
		if (args.length > 1 && args[0].equals("--params")) {
			ParamsServer server = ParamsServer.start(new File(args[1]));
			System.setProperty("offroad.params.base", server.base());
			System.out.println("parameters server: " + server.base() + " serves " + server.params());
			args = java.util.Arrays.copyOfRange(args, 2, args.length);
		}
		// the session runs in Robolectric's own class loader: the file name goes there as a property
		if (args.length > 0)
			System.setProperty("offroad.actions", args[0]);
		// Session runs under Robolectric's runner. An exception from any action line ends the run
		// as a failure.
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure f : result.getFailures())
			System.out.println("The run stopped: " + f.getTrace());
		// The exit status is 0 only when the whole session succeeded.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void run() throws Exception {
			String file = System.getProperty("offroad.actions");
			List<String> actions = new ArrayList<String>();
			// All action lines are read before the app starts; without a file, standard input is
			// read to its end.
			try (BufferedReader r = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in))) {
				for (String line; (line = r.readLine()) != null;)
					actions.add(line);
			}
			// Set before Host.start so the app sees the country from its first start. The language
			// is kept.
			if (System.getProperty("offroad.country") != null)
				java.util.Locale.setDefault(new java.util.Locale(java.util.Locale.getDefault().getLanguage(), System.getProperty("offroad.country")));
			anywheresoftware.b4a.BA.traceEvents = true;
			Host h = Host.start();
			for (String line : actions)
				h.perform(line);
		}
	}
}
