// PLAIN ADS STAND-IN (not rebuilt) for the B4A AdMob wrapper (outside code), written from its callers:
// nothing is fetched or drawn; an interstitial "loads" at once (raising <event>_ReceiveAd) and "shows" by a
// line on System.out (then raising <event>_AdClosed). InterstitialAdWrapper.loads/shows count for hosts.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static class MobileAdsWrapper {
		public void Initialize(BA ba) {
		}
	}

	public static class InterstitialAdWrapper {
		/** Host hooks: LoadAd and Show calls that went through, since the last reset(). */
		public static int loads, shows;
		private String eventName;
		private boolean ready;

		public static void reset() {
			loads = 0;
			shows = 0;
		}

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.eventName = eventName;
			ready = false;
		}

		public boolean IsInitialized() {
			return eventName != null;
		}

		/** The ad arrives on the main looper: it is then ready and "<event>_ReceiveAd" is raised. */
		public void LoadAd(final BA ba) {
			loads++;
			BA.handler.post(new Runnable() {
				public void run() {
					ready = true;
					System.out.println("ad: interstitial loaded");
					ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_ReceiveAd");
				}
			});
		}

		public boolean getReady() {
			return ready;
		}

		/** Shows a ready ad once; "<event>_AdClosed" follows on the main looper. */
		public void Show(BA ba) {
			if (!ready)
				return;
			ready = false;
			shows++;
			System.out.println("ad: interstitial shown");
			ba.raiseEventFromUI(this, eventName + "_AdClosed");
		}
	}
}
