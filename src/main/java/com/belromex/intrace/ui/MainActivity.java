/*
 * Shows a map on which the user long-presses to place a target marker, then submits a task for an
 * address typed in the search field, with drawSegment available for drawing hop lines between
 * points. onCreate sets up Firebase, Crashlytics device keys, AppMetrica, Apphud and the
 * AdManager. It then opens the onboarding or permission screen when needed and posts a
 * MainSetupRunnable after 100 ms. onResume requests a short burst of location fixes and refreshes
 * ad consent and the premium item. startTrace checks the query, saves it to the search history,
 * resets the map to the target marker alone, and runs a TaskRunnable on the executor of the
 * BroadcastHandler reached through traceExecutor.
 */
package com.belromex.intrace.ui;

import receiver.NetworkReceiver;

import history.SearchHistory;

import dialog.DialogBuilder;

import worker.BroadcastHandler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.l_2;

import ads.AdManager;
import ads.ActivityReference;
import ads.AppPrefs;
import ads.ConsentUpdateListener;
import ads.ConsentUpdateFailureListener;

import com.apphud.sdk.Apphud;
import com.belromex.intrace.Autodafe;
import com.belromex.intrace.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.TextureStyle;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import handlers.SplashActivity;
import handlers.ActivityDialogClickListener;
import handlers.MainDialogClickListener;
import handlers.MarkerInfoWindowClickListener;
import handlers.MainLocationCallback;
import handlers.MainSetupRunnable;
import handlers.MapStartRunnable;

import util.Analytics;
import util.LocationInfo;

import markers.MarkerHolder;

import app.runner.TaskRunnable;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import alert.AlertParams;

public class MainActivity extends SplashActivity implements GoogleMap.OnMapLongClickListener, OnMapReadyCallback, ActivityReference {
	/**
	 * Passed as the state to the MainSetupRunnable posted from onCreate; onResume posts one with
	 * state 1 instead.
	 */
	public static final int INITIAL_STATE = 0;
	public GoogleMap map;
	public MenuItem refreshMenuItem;
	public Marker selectedMarker;
	/**
	 * Each holder wraps a marker and its hop indices; the target marker's holder carries the index
	 * -1. The list is emptied in startTrace before the target is added back.
	 */
	public ArrayList<MarkerHolder> markerHolders;
	/**
	 * Printed in list order as #1, #2, … in the trace log, after the #0 target line.
	 */
	public ArrayList<LocationInfo> hops;
	public BitmapDescriptor markerIcon;
	/**
	 * Used as each new segment's z-index, so later segments draw above earlier ones; startTrace
	 * resets it to 0 after map.clear().
	 */
	public int polylineCount = 0;
	/**
	 * startTrace refuses to run until this is true. onMapLongClick clears it before calling
	 * placeMarker, so it stays false if placeMarker returns early, for example before the map is
	 * ready.
	 */
	public boolean markerPlaced = false;
	public boolean loading = false;
	/**
	 * The refresh item re-runs startTrace with this. Before any search it is null, which the empty
	 * check in startTrace rejects with the error_range toast.
	 */
	public String lastQuery;
	public CircularProgressIndicator progressIndicator;
	public FusedLocationProviderClient locationClient;
	public MainLocationCallback locationCallback;
	public AdManager adManager;
	public SearchHistory historyStore;
	public ArrayAdapter suggestionAdapter;
	/**
	 * onDestroy unregisters it and swallows any exception, so an unregister call on a receiver
	 * that isn't registered does not crash teardown.
	 */
	public final NetworkReceiver networkReceiver = new NetworkReceiver(this);
	public MenuItem searchMenuItem;
	public MenuItem premiumMenuItem;
	public boolean initialized = false;
	/**
	 * Keeps BoardActivity from being launched twice by the same activity instance.
	 */
	public boolean boardingShown = false;
	public int lostHopColor;
	public int hopColor;
	/**
	 * startTrace, the refresh item and onDestroy all cast its c field to the BroadcastHandler that
	 * owns the trace executor.
	 */
	public l_2 traceExecutor;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Context context = getApplicationContext();
		FirebaseApp.initializeApp(context);
		A2.b_2 component = (A2.b_2) FirebaseApp.getInstance().get(A2.b_2.class);
		D2.b_2 defaultInstance = D2.b_2.a;
		component.a.h();
		Preconditions.checkNotNull(defaultInstance);
		E2.a_2 dependency = (E2.a_2) component.a.b(E2.a_2.class);
		FirebaseAnalytics.getInstance(context);
		String orientationName = "N/A";
		// attach device details to crash reports
		try
		{
			// The "referer" preference holds a random UUID created on the first run and reused
			// afterwards, so every crash report from one install carries the same UUID key.
			String uuid = AppPrefs.getInstance().prefs.getString("referer", "");
			if (TextUtils.isEmpty(uuid))
			{
				uuid = UUID.randomUUID().toString();
				AppPrefs.getInstance().prefs.edit().putString("referer", uuid).apply();
			}
			String fingerprint = Build.FINGERPRINT;
			String language = Locale.getDefault().getLanguage();
			// Hours since boot, not a time of day, so neither the time zone nor a day's wrap applies.
			long up = SystemClock.uptimeMillis() / 1000;
			// Example: 3725 s since boot gives "01:02:05". Hours are not capped, so 90000 s gives
			// "25:00:00".
			String uptime = String.format(Locale.US, "%02d:%02d:%02d", up / 3600, up / 60 % 60, up % 60);
			String os = "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
			String abis = Arrays.toString(Build.SUPPORTED_ABIS);
			String device = Build.MANUFACTURER + " " + Build.BRAND + " (" + Build.MODEL + ") " + abis;
			String userAgent = "N/A";
			// Any exception leaves the value "N/A". An empty WebView user agent falls back to the
			// http.agent system property.
			try
			{
				userAgent = WebSettings.getDefaultUserAgent(context);
				if (TextUtils.isEmpty(userAgent))
				{
					userAgent = System.getProperty("http.agent");
				}
			}
			catch (Exception ignored) {}
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			crashlytics.setCustomKey("UUID", uuid);
			crashlytics.setCustomKey("Fingerprint", fingerprint);
			crashlytics.setCustomKey("User-Agent", userAgent);
			crashlytics.setCustomKey("Device", device);
			crashlytics.setCustomKey("Uptime", uptime);
			crashlytics.setCustomKey("Language", language);
			// Produces a key such as "1080x2340 (portrait)". The key is skipped when there is no
			// window manager or display. Orientations other than portrait or landscape keep "N/A".
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (windowManager != null)
			{
				Display display = windowManager.getDefaultDisplay();
				if (display != null)
				{
					int width = display.getWidth();
					int height = display.getHeight();
					int orientation = context.getResources().getConfiguration().orientation;
					if (orientation == Configuration.ORIENTATION_PORTRAIT)
					{
						orientationName = "portrait";
					}
					else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
					{
						orientationName = "landscape";
					}
					crashlytics.setCustomKey("Display", width + "x" + height + " (" + orientationName + ")");
				}
			}
			crashlytics.setCustomKey("OS", os);
			Autodafe.isDebug();
		}
		catch (Exception ignored) {}
		AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());
		setContentView(R.layout.main);
		MapsInitializer.initialize(context);
		Apphud.INSTANCE.start(Autodafe.instance(), "YOUR_APPHUD_API_KEY", false, null);
		adManager = new AdManager(this, this);
		// On a first launch, with no "boarding" flag saved, the onboarding screen opens. Otherwise
		// the permission screen opens when either location permission is missing. Both branches
		// only start an activity on top, so the setup below still runs.
		if (!boardingShown && !AppPrefs.getInstance().prefs.getBoolean("boarding", false))
		{
			boardingShown = true;
			startActivity(new Intent(this, BoardActivity.class));
			overridePendingTransition(R.anim.a5_slide_in_right, R.anim.a5_slide_out_left);
		}
		else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
			Intent intent = new Intent(this, PermissionsActivity.class);
			intent.putExtra("showNext", false);
			startActivity(intent);
			overridePendingTransition(R.anim.a5_slide_in_right, R.anim.a5_slide_out_left);
		}
		// drawSegment stamps this icon along each segment, so it must be set before any segment is
		// drawn.
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_arrow);
		MainSetupRunnable setupRunnable = new MainSetupRunnable(this, INITIAL_STATE);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		// Setup runs on the main looper 100 ms later, not inside onCreate.
		mainHandler.postDelayed(setupRunnable, 100);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Both permissions must be granted. The client and callback are created once and reused on
		// later resumes; onDestroy nulls the client, so a new one would be made after that.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
			if (locationClient == null)
			{
				locationClient = LocationServices.getFusedLocationProviderClient(this);
				locationCallback = new MainLocationCallback(this);
			}
			if (locationClient != null)
			{
				// High accuracy, at most 3 fixes, a nominal interval of 60 s and a fastest
				// interval of 1 s, so the three fixes can come as fast as one per second. They are
				// delivered on the main looper, and onPause removes the request.
				LocationRequest locationRequest = LocationRequest.create();
				locationRequest.setFastestInterval(1000L);
				locationRequest.setNumUpdates(3);
				locationRequest.setInterval(60000L);
				locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
				locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
			}
		}
		if (adManager != null)
		{
			MainActivity activity = adManager.activity;
			// Consent is re-requested on every resume. Exceptions are swallowed so that initAds
			// below still runs.
			try
			{
				ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
						.setTagForUnderAgeOfConsent(false).build();
				(adManager.consentInfo = UserMessagingPlatform.getConsentInformation(activity))
						.requestConsentInfoUpdate(activity, parameters, new ConsentUpdateListener(adManager), new ConsentUpdateFailureListener());
			}
			catch (Exception ignored) {}
			AdManager.initAds();
		}
		// Null until onCreateOptionsMenu has run. The item is hidden while premium is active.
		if (premiumMenuItem != null)
		{
			premiumMenuItem.setVisible(!PremiumActivity.isPremiumActive());
			getDelegate().invalidateOptionsMenu();
		}
		BroadcastHandler.post(new MainSetupRunnable(this, 1));
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Stops fixes while the activity is not in the foreground but keeps the client, so
		// onResume can request again.
		if (locationClient != null)
		{
			locationClient.removeLocationUpdates(locationCallback);
		}
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		if (adManager != null)
		{
			// The activity is already destroyed here, so the dialog is dismissed without
			// dismissLoadingDialog's check that the activity is alive.
			if (adManager.loadingDialog != null && adManager.loadingDialog.isShowing())
			{
				adManager.loadingDialog.dismiss();
			}
			// The event listener is detached before the reference is dropped.
			RewardedAd rewardedAd = adManager.yandexRewarded;
			if (rewardedAd != null)
			{
				rewardedAd.setAdEventListener(null);
				adManager.yandexRewarded = null;
			}
			if (adManager.interstitial != null)
			{
				adManager.interstitial = null;
			}
			if (adManager.bannerAd != null)
			{
				adManager.bannerAd = null;
			}
			if (adManager.adLoader != null)
			{
				adManager.adLoader = null;
			}
		}
		if (locationClient != null)
		{
			locationClient.removeLocationUpdates(locationCallback);
			locationClient = null;
		}
		try { unregisterReceiver(networkReceiver); } catch (Exception ignored) {}
		// Stops a running trace in the same way as the refresh item's cancel. shutdownNow
		// interrupts running tasks, the null executor makes startTrace build a fresh pool, active
		// is set to false, and a MapStartRunnable is posted for the activity held by
		// traceExecutor.
		if (traceExecutor != null)
		{
			BroadcastHandler handler = (BroadcastHandler)traceExecutor.c;
			ExecutorService executor = handler.executor;
			if (executor != null)
			{
				executor.shutdownNow();
				handler.executor = null;
			}
			handler.active = false;
			MainActivity activity = (MainActivity)traceExecutor.d;
			BroadcastHandler.post(activity, new MapStartRunnable(activity));
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);

		premiumMenuItem = menu.findItem(R.id.menu_premium);
		premiumMenuItem.setVisible(false);
		boolean isPremiumActive = PremiumActivity.isPremiumActive();
		premiumMenuItem.setVisible(!isPremiumActive);

		refreshMenuItem = menu.findItem(R.id.menu_refresh);

		searchMenuItem = menu.findItem(R.id.menu_search);
		final SearchView searchView = (SearchView)searchMenuItem.getActionView();
		if (searchView != null)
		{
			searchView.setQueryHint(getString(R.string.target_ip_or_url));
			// The history store backs the search suggestions and is written to by startTrace.
			historyStore = new SearchHistory(26);
			// The suggestions start as a copy of the saved list; startTrace appends to both.
			suggestionAdapter = new ArrayAdapter<>(this, R.layout.item_history, new ArrayList<>(historyStore.items));
			AutoCompleteTextView textView = (AutoCompleteTextView)
					searchView.findViewById(R.id.search_src_text);
			View plate = searchView.findViewById(R.id.search_plate);
			if (plate != null)
			{
				plate.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.edit_text));
			}
			if (textView != null)
			{
				textView.setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
				textView.setHintTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
				// A URI input type suits the host names and addresses that startTrace accepts.
				textView.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
				textView.setAdapter(suggestionAdapter);
				searchView.setOnSuggestionListener(new l_2(this, textView, 9));
			}
			searchView.setOnQueryTextListener(new l_2(this, searchView, 10));
		}

		// Invalidating the menu lets the visibility changes made here, and later in onResume, take
		// effect.
		getDelegate().invalidateOptionsMenu();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.menu_about)
		{
			Analytics.logEvent("app_menu_about");
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			overridePendingTransition(R.anim.a3_slide_in_left, R.anim.a3_slide_out_right);
		}
		else if (id == R.id.menu_premium)
		{
			Analytics.logEvent("app_menu_premium");
			Intent intent = new Intent(this, PremiumActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.a3_slide_in_left, R.anim.a3_slide_out_right);
		}
		else if (id == R.id.menu_rate)
		{
			Analytics.logEvent("app_menu_rate");
			Intent intent = new Intent(this, RateActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.a3_slide_in_left, R.anim.a3_slide_out_right);
		}
		else if (id == R.id.menu_share_app)
		{
			Analytics.logEvent("app_menu_share_app");
			String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
			Analytics.shareText(this, link);
		}
		else if (id == R.id.menu_clear_history)
		{
			Analytics.logEvent("app_menu_clear_history");
			// Nothing is shown when the activity is not active. Cancel has no listener, and the
			// clear button runs MainDialogClickListener with mode 1.
			if (!Analytics.isActive(this))
			{
				return super.onOptionsItemSelected(item);
			}
			DialogBuilder builder = new DialogBuilder(this);
			AlertParams params = builder.params;
			params.title = getString(R.string.app_name);
			params.message = getString(R.string.cache_history_clear);
			params.iconId = R.mipmap.ic_launcher_round;
			params.negativeButtonText = getString(R.string.app_cancel);
			params.negativeButtonListener = null;
			builder.setPositiveButton(getString(R.string.app_clear), new MainDialogClickListener(this, 1));
			builder.create().show();
		}
		else if (id == R.id.menu_tracelog)
		{
			// Needs a target marker, otherwise an error dialog opens. With two hops the text reads
			// "#0: <target>\n<LatLng>\n\n#1: …\n\n#2: …\n\n".
			if (selectedMarker != null)
			{
				Analytics.logEvent("app_menu_tracelog");
				StringBuilder sb = new StringBuilder("#0: ");
				sb.append(getString(R.string.target));
				sb.append("\n");
				sb.append(selectedMarker.getPosition());
				sb.append("\n\n");
				int hopNum = 0;
				for (LocationInfo info : hops)
				{
					sb.append("#");
					sb.append(++hopNum);
					sb.append(": ");
					sb.append(info.toString());
					sb.append("\n\n");
				}
				showShareDialog(sb.toString());
			}
			else
			{
				showError(getString(R.string.tracelog_error));
			}
		}
		else if (id == R.id.menu_refresh)
		{
			Analytics.logEvent("app_menu_refresh");
			// The item toggles: while loading it cancels the trace in the same way as onDestroy,
			// otherwise it re-runs the last query.
			if (loading)
			{
				l_2 tracer = traceExecutor;
				BroadcastHandler handler = (BroadcastHandler)tracer.c;
				ExecutorService executor = handler.executor;
				if (executor != null)
				{
					executor.shutdownNow();
					handler.executor = null;
				}
				handler.active = false;
				MainActivity activity = (MainActivity)tracer.d;
				BroadcastHandler.post(activity, new MapStartRunnable(activity));
			}
			else
			{
				startTrace(lastQuery);
			}
		}
		// Every branch, handled or not, also passes the item to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onMenuOpened(int featureId, Menu menu)
	{
		Analytics.trackMenu(this);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public final void onMapReady(final GoogleMap googleMap)
	{
		map = googleMap;
		map.getUiSettings().setMapToolbarEnabled(false);
		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(false);
		// Long presses place the target marker; taps on an info window go to
		// MarkerInfoWindowClickListener.
		map.setOnMapLongClickListener(this);
		map.setOnInfoWindowClickListener(new MarkerInfoWindowClickListener(this));
	}

	@Override
	public final void onMapLongClick(LatLng point)
	{
		if (!loading)
		{
			// Cleared first so that a placement that fails leaves startTrace blocked instead of
			// using a stale target.
			markerPlaced = false;
			placeMarker(point);
		}
	}

	public final void placeMarker(LatLng point)
	{
		// Ignored while a trace is loading, for a null point, or before onMapReady has set the
		// map.
		if (loading || point == null || map == null)
		{
			return;
		}
		// Only one target marker exists at a time; the old one is removed first.
		if (selectedMarker != null)
		{
			selectedMarker.remove();
		}
		String snippet = point.toString();
		// Locale.US keeps the decimal point, for example 12.345678 gives "lat: 12.3457". If
		// formatting throws, the snippet stays LatLng's own text.
		try {
			snippet = String.format(Locale.US, "lat: %.4f lon: %.4f", point.latitude, point.longitude);
		} catch(Exception ignored) {}
		selectedMarker = addMarker(point, getString(R.string.target), snippet);
		selectedMarker.showInfoWindow();
		MarkerHolder holder = new MarkerHolder(selectedMarker);
		// The index -1 marks this holder as the target, not a hop.
		holder.hopIndices.add(-1);
		markerHolders.add(holder);
		// The camera jumps to the point at zoom 15, then a 1500 ms zoom animation runs.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
		map.animateCamera(CameraUpdateFactory.zoomTo(15), 1500, null);
		markerPlaced = true;
	}

	public final Marker addMarker(LatLng point, String title, String snippet)
	{
		MarkerOptions options = new MarkerOptions();
		options.position(point);
		options.title(title);
		options.snippet(snippet);
		// The map must already be set by onMapReady.
		return map.addMarker(options);
	}

	/**
	 * Segments are geodesic, so they follow the great-circle path between the two points.
	 */
	public final void drawSegment(LatLng point1, LatLng point2, int color)
	{
		TextureStyle textureStyle;

		PolylineOptions options = new PolylineOptions();
		// 25 px wide with round caps. The z-index comes from polylineCount, and the counter is
		// bumped for the next segment.
		options.width(25);
		options.geodesic(true);
		options.visible(true);
		options.zIndex(polylineCount);
		options.startCap(new RoundCap());
		options.endCap(new RoundCap());
		options.addAll(Arrays.asList(point1, point2));
		polylineCount++;
		try
		{
			// The marker icon is stamped along a line of the given color. If building or adding
			// the styled line throws, the catch adds the polyline again with the options built so
			// far.
			textureStyle = TextureStyle.newBuilder(markerIcon).build();
			StrokeStyle[] styles = new StrokeStyle[1];
			styles[0] = StrokeStyle.colorBuilder(color).stamp(textureStyle).build();
			StyleSpan spanBuilder = new StyleSpan(styles[0]);
			options.addSpan(spanBuilder);
			map.addPolyline(options);
		}
		catch (Exception ignored)
		{
			map.addPolyline(options);
		}
	}

	public final void startTrace(final String targetAddress)
	{
		// The checks run in this order: network, placed marker, address. Each one shows a message
		// and returns before any state changes.
		if (!Analytics.isOnline())
		{
			Analytics.showToast(getString(R.string.error_not_available));
			return;
		}
		if (!markerPlaced)
		{
			showError(getString(R.string.tracemap_error)+"\n"+getString(R.string.tracemap));
			return;
		}
		// Rejects an empty address, and any address that neither matches the WEB_URL pattern nor
		// passes Analytics.isValid.
		if (TextUtils.isEmpty(targetAddress) || !TextUtils.isEmpty(targetAddress) && !Patterns.WEB_URL.matcher(targetAddress).matches() && !Analytics.isValid(targetAddress))
		{
			Analytics.showToast(getString(R.string.error_range));
			return;
		}
		searchMenuItem.collapseActionView();
		lastQuery = targetAddress;
		// New entries are saved under their index as the key, and the count under countKey. With 3
		// saved items a new address is stored under "3" and the count becomes 4. Duplicates are
		// neither stored nor added to the suggestions.
		ArrayList<String> items = historyStore.items;
		if (!items.contains(targetAddress))
		{
			String key = Integer.toString(items.size());
			items.add(items.size(), targetAddress);
			SharedPreferences prefs = historyStore.prefs;
			prefs.edit().putString(key, targetAddress).apply();
			SharedPreferences.Editor editor = prefs.edit();
			int size = items.size();
			editor.putInt(historyStore.countKey, size).apply();
			suggestionAdapter.add(targetAddress);
			suggestionAdapter.notifyDataSetChanged();
		}
		// map.clear() removes the old target marker too, so a new one is added from the old
		// marker's position, title and snippet. The camera then zooms out to the minimum level.
		markerHolders.clear();
		hops.clear();
		map.clear();
		polylineCount = 0;
		selectedMarker = addMarker(selectedMarker.getPosition(), selectedMarker.getTitle(), selectedMarker.getSnippet());
		if (selectedMarker != null)
		{
			selectedMarker.showInfoWindow();
			MarkerHolder holder = new MarkerHolder(selectedMarker);
			holder.hopIndices.add(-1);
			markerHolders.add(holder);
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), map.getMinZoomLevel()));
			map.animateCamera(CameraUpdateFactory.zoomTo(map.getMinZoomLevel()), 1500, null);
		}
		// For example "<app name> (example.com)".
		setTitle(getString(R.string.app_name)+" ("+targetAddress+")");
		TaskRunnable runnable = new TaskRunnable(22, traceExecutor, targetAddress, false);
		BroadcastHandler handler = (BroadcastHandler)traceExecutor.c;
		ExecutorService executor = handler.executor;
		// recreate the worker pool if it was never started or has been stopped
		if (executor == null || executor.isShutdown())
		{
			int threads = handler.threads;
			synchronized (handler)
			{
				handler.executor = Autodafe.executor(threads);
				handler.active = true;
			}
		}
		// A submission that is rejected or fails is swallowed, and no trace task runs.
		try { handler.executor.execute(runnable); } catch (Exception ignored) {}
	}

	public final void showShareDialog(String text)
	{
		// Nothing is shown when the activity is not active. The positive button has no listener,
		// and the send button passes the log text to ActivityDialogClickListener.
		if (!Analytics.isActive(this))
		{
			return;
		}
		DialogBuilder builder = new DialogBuilder(this);
		AlertParams params = builder.params;
		params.title = getString(R.string.tracelog);
		params.message = text;
		params.iconId = R.mipmap.ic_launcher_round;
		builder.setPositiveButton(getString(R.string.app_clear), null);
		params.negativeButtonText = getString(R.string.app_send);
		params.negativeButtonListener = new ActivityDialogClickListener(this, text, 0);
		builder.create().show();
		Analytics.logEvent("app_share");
	}

	public final void showError(String text)
	{
		// Same activity check as showShareDialog; the dialog has a single button with no listener.
		if (!Analytics.isActive(this))
		{
			return;
		}
		DialogBuilder builder = new DialogBuilder(this);
		AlertParams params = builder.params;
		params.title = getString(R.string.app_name);
		params.message = text;
		params.iconId = R.mipmap.ic_launcher_round;
		builder.setPositiveButton(getString(R.string.app_clear), null);
		builder.create().show();
	}

	public final void setLoading(boolean state)
	{
		// While loading, search is hidden, refresh becomes a cancel item and the progress
		// indicator shows; false reverses all three. Null checks cover the menu and indicator
		// before they exist.
		if (state)
		{
			loading = true;
			if (searchMenuItem != null)
			{
				searchMenuItem.setVisible(false);
			}
			if (refreshMenuItem != null)
			{
				refreshMenuItem.setTitle(getString(R.string.app_cancel));
				refreshMenuItem.setIcon(R.drawable.ic_cancel);
			}
			if (progressIndicator != null)
			{
				progressIndicator.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			loading = false;
			if (searchMenuItem != null)
			{
				searchMenuItem.setVisible(true);
			}
			if (refreshMenuItem != null)
			{
				refreshMenuItem.setTitle(getString(R.string.trace_title));
				refreshMenuItem.setIcon(R.drawable.ic_refresh);
			}
			if (progressIndicator != null)
			{
				progressIndicator.setVisibility(View.GONE);
			}
		}
	}
}
