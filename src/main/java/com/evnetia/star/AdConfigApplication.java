/*
 * Holds remote ad and cross-promotion settings for the app and chooses what to show from them by
 * weighted random draws. onCreate creates the PrefsStore and compares the stored version with the
 * server version read from UMGameAgent online parameters, and loadAdConfig copies those parameters
 * into static AdConfig fields. Promoted games sit in two synchronized lists, adItems for weights
 * and filters and gameItems for display data, and banners likewise in bannerAds and bannerEntries;
 * the picks, removal and weight saving read both lists of a pair with the same index. Downloads
 * and config loads run as tasks on a five-thread pool through execute. pickAdNetwork and
 * pickBannerNetwork choose a network name from a parsed control list and keep a weight-ordered
 * fallback list in AdConfig.
 */
package com.evnetia.star;

import android.app.Application;
import android.text.TextUtils;

import com.evnetia.star.ads.log.AdLog;
import com.evnetia.star.model.AdEntry;
import com.evnetia.star.util.AppUtils;
import com.evnetia.star.config.ConfigParser;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdConfigApplication extends Application
{
	/**
	 * Set in onCreate, so getInstance returns null before the application has been created.
	 */
	private static AdConfigApplication instance;
	/**
	 * Shared by every task passed to execute; work beyond five running tasks waits in the pool's
	 * queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	/**
	 * Gates deleteCachedFiles; it starts false and is package-private, so only code in this
	 * package can switch it on.
	 */
	boolean cacheEnabled = false;
	protected PrefsStore prefs;
	
	/**
	 * Set by persistWeights so that the next pickGame draws with the in-memory weights instead of
	 * reloading them from prefs.
	 */
	private boolean skipNextPick = false;
	/**
	 * Paired by index with gameItems: entry i here holds the weight, filters and locales for game
	 * i there.
	 */
	protected List adItems = Collections.synchronizedList(new ArrayList());
	protected List gameItems = Collections.synchronizedList(new ArrayList());
	
	/**
	 * Paired by index with bannerEntries in the same way: the draw runs over these weights and
	 * returns the entry at the same index.
	 */
	protected List bannerAds = Collections.synchronizedList(new ArrayList());
	protected List bannerEntries = Collections.synchronizedList(new ArrayList());
	
	protected List pendingItems = Collections.synchronizedList(new ArrayList());
	
	private void checkVersion()
	{
		// A stored version of "0.0" counts as needing a download without asking the server.
		String version, lastVersion = getPrefs().getLastVersion();
		boolean downloadNeeded = "0.0".equals(lastVersion);
		if (!downloadNeeded)
		{
			version = getServerVersion();
			// A null server version counts as unchanged, so a start without online parameters
			// still reaches onResourcesReady.
			downloadNeeded = version != null && !lastVersion.equals(version);
		}
		
		// When a download is needed, the method returns without calling onResourcesReady; the
		// callback also needs the application context to be a GameApplication.
		if (!downloadNeeded && getApplicationContext() instanceof GameApplication)
		{
			((GameApplication)getApplicationContext()).onResourcesReady();
		}
	}
	
	String getServerVersion()
	{
		// The en_server group is the default; the cn_server group replaces it only when the
		// default locale equals Locale.CHINA and its use_gp value is "true", "on" or "1".
		Map params = ConfigParser.parse(UMGameAgent.getConfigParams(this, "en_server"));
		if (Locale.CHINA.equals(Locale.getDefault()))
		{
			Map china = ConfigParser.parse(UMGameAgent.getConfigParams(this, "cn_server"));
			String useGp = (String)china.get("use_gp");
			boolean useChina = useGp != null && ("true".equals(useGp) || "on".equals(useGp) || "1".equals(useGp));
			if (useChina)
				params = china;
		}
		
		return params != null ? (String)params.get("version") : null;
	}
	
	public AdConfigApplication()
	{
		// The constructor runs before onCreate, so these static flags are reset before any later
		// code can read them.
		AdConfig.fullScreenEnabled = false;
		AdConfig.videoEnabled = false;
		AdConfig.debugMode = false;
	}
	
	/**
	 * Counts every case-insensitive, trimmed match between the two arrays, so duplicates count
	 * more than once: tags {"a","a"} against filters {" A ","c"} gives 2. A null array or element
	 * throws, and the catch turns that into 0.
	 */
	private int countMatches(String[] tags, String[] filters)
	{
		try
		{
			int sum = 0;
			for (int i=0; i<tags.length; i++)
				for (int j=0; j<filters.length; j++)
					if (tags[i].trim().equalsIgnoreCase(filters[j].trim()))
						sum++;
			return sum;
		}
		catch (Exception ex)
		{}
		
		return 0;
	}
	
	// Drops entries whose package is already installed on the device
	private void removeInstalled(int type)
	{
		// Type 0 prunes the game lists and type 1 the banner lists; any other value does nothing.
		if (type == 0)
		{
			synchronized (adItems)
			{
				Iterator iter = adItems.iterator();
				while (iter.hasNext())
				{
					AdEntry entry = (AdEntry)iter.next();
					try
					{
						// getPackageInfo throws when the package is missing, so reaching
						// iter.remove means it is installed.
						getPackageManager().getPackageInfo(entry.packageName, 0);
						iter.remove();
					}
					catch (Exception ex)
					{}
				}
			}
			
			synchronized (gameItems)
			{
				Iterator iter = gameItems.iterator();
				while (iter.hasNext())
				{
					FeaturedGame game = (FeaturedGame)iter.next();
					try
					{
						getPackageManager().getPackageInfo(game.packageName, 0);
						iter.remove();
					}
					catch (Exception ex)
					{}
				}
			}
			
			// Walks both lists in step and removes the pair together, which keeps index i of
			// adItems matched to index i of gameItems; the walk ends at the shorter list. Locks
			// are taken adItems first, then gameItems.
			synchronized (adItems)
			{
				synchronized (gameItems)
				{
					Iterator game_iter = gameItems.iterator();
					Iterator ad_iter = adItems.iterator();
					while (game_iter.hasNext() && ad_iter.hasNext())
					{
						FeaturedGame game = (FeaturedGame)game_iter.next();
						AdEntry adEntry = (AdEntry)ad_iter.next();
						
						if (game.filters != null)
						for (int i=0; i<game.filters.length; i++)
						{
							if (!TextUtils.isEmpty(game.filters[i]))
							try
							{
								// throws when the package is not installed
								getPackageManager().getInstallerPackageName(game.filters[i]);
								// After a pair is removed, break skips the game's remaining
								// filters, since the pair is already gone.
								game_iter.remove();
								ad_iter.remove();
								break;
							}
							catch (Exception ex)
							{}
						}
					}
				}
			}
		}
		else if (type == 1)
		{
			// The banner pass checks bannerAds and bannerEntries on their own, so removals in one
			// list are not mirrored in the other.
			synchronized (bannerAds)
			{
				Iterator iter = bannerAds.iterator();
				while (iter.hasNext())
				{
					AdEntry entry = (AdEntry)iter.next();
					try
					{
						getPackageManager().getPackageInfo(entry.packageName, 0);
						iter.remove();
					}
					catch (Exception ex)
					{}
				}
			}
			
			synchronized (bannerEntries)
			{
				Iterator iter = bannerEntries.iterator();
				while (iter.hasNext())
				{
					BannerEntry banner = (BannerEntry)iter.next();
					try
					{
						getPackageManager().getPackageInfo(banner.packageName, 0);
						iter.remove();
					}
					catch (Exception ex)
					{}
				}
			}
		}
	}
	
	private void onGameShown(FeaturedGame game)
	{
		if (game == null)
			return;

		// Records this game in prefs as the last shown one; the next pickGame reads it back and
		// sets that game's weight to 0.
		prefs.markShown(game.packageName);
		
		int weight = prefs.getWeight(game.packageName);
		// Lowers the stored weight by one each time the game is shown, so a stored weight of 3
		// becomes 2 and feeds the next pickGame.
		prefs.setWeight(game.packageName, weight - 1);
			
		// Tests the in-memory weights, not the stored ones: once none of them is above 0,
		// config.json is fetched again with renew set to true.
		if (adItems != null && adItems.size() > 0)
		{
			boolean allZeros = true;
			for (int i=0; i<adItems.size(); i++)
			{
				if (((AdEntry)adItems.get(i)).weight > 0)
				{
					allZeros = false;
					break;
				}
			}
			
			if (allZeros)
			{
				downloadConfig("config.json", true);
			}
		}
	}
	
	public static AdConfigApplication getInstance()
	{
		return instance;
	}
	
	/**
	 * Packages listed in excludedPackages are dropped from both banner lists before the draw. The
	 * index drawn from the filtered ads is then used on the filtered entries.
	 */
	private BannerEntry pickBanner(List excludedPackages)
	{
		List workingList = new ArrayList();
		for (AdEntry entry : (List<AdEntry>)bannerAds)
		{
			boolean excluded = false;
			for (String excluded_pack : (List<String>)excludedPackages)
			{
				if (entry.packageName != null && entry.packageName.equals(excluded_pack))
				{
					excluded = true;
					break;
				}
			}
			
			if (!excluded)
				workingList.add(entry);
		}
		
		List workingEntryList = new ArrayList();
		for (BannerEntry entry : (List<BannerEntry>)bannerEntries)
		{
			boolean excluded = false;
			for (String excluded_pack : (List<String>)excludedPackages)
			{
				if (entry.packageName != null && entry.packageName.equals(excluded_pack))
				{
					excluded = true;
					break;
				}
			}
			
			if (!excluded)
				workingEntryList.add(entry);
		}
		
		// The draw: slot is uniform in [0, total), and the first entry whose running sum reaches
		// it wins. Weights 2, 3, 5 give a total of 10; a slot of 6.4 gives sums 2, 5, 10 and picks
		// index 2. With every weight 0 the slot is 0 and index 0 wins.
		double totalWeight = 0.0f;
		for (int i=0; i<workingList.size(); i++)
		{
			totalWeight += ((AdEntry)workingList.get(i)).weight;
		}
		double slot = totalWeight * (new Random()).nextDouble();
		
		Iterator gIter = workingList.iterator();
		int current_index = -1;
		double current_weight = 0.0f;
		while (gIter.hasNext())
		{
			current_index++;
			AdEntry entry = (AdEntry)gIter.next();
			current_weight += entry.weight;
			if (current_weight >= slot)
				break;
		}
		
		// An empty filtered list leaves current_index at -1, so null is returned, as it is when
		// the index lies beyond the filtered entries.
		BannerEntry banner = null;
		if (current_index >= 0 && current_index < workingEntryList.size())
		{
			banner = (BannerEntry)workingEntryList.get(current_index);
			// An entry whose packageName is "empty" gives null instead of a banner.
			if ("empty".equals(banner.packageName))
				banner = null;
		}
		
		return banner;
	}
	
	/**
	 * Synchronized on this application, so two calls cannot interleave their clear and rewrite of
	 * the stored weights.
	 */
	synchronized void persistWeights()
	{
		try
		{
			// Set before anything else, so it holds even when the catch below swallows a failure.
			skipNextPick = true;
			// Stored weights are cleared first; if an exception stops the loop, only the weights
			// written so far remain.
			prefs.clearWeights();
			
			if (adItems != null && adItems.size() > 0)
			{
				String order = "";
				for (int i=0; i<gameItems.size(); i++)
				{
					prefs.setWeight(((FeaturedGame)gameItems.get(i)).packageName, ((AdEntry)adItems.get(i)).weight);
					// Builds a comma-joined package order such as "a.b,c.d"; the empty check keeps
					// a comma off the front of the first name.
					order = order.equalsIgnoreCase("") ? ((FeaturedGame)gameItems.get(i)).packageName : order + "," + ((FeaturedGame)gameItems.get(i)).packageName;
				}
				
				prefs.saveOrder(order);
			}
		}
		catch (Exception ex)
		{}
	}
	
	public BannerEntry pickBannerFrom(List excludedPackages)
	{
		BannerEntry result = null;
		// Pruning and locale filtering change the shared banner lists for good, not just for this
		// pick; an empty bannerAds gives null without touching anything.
		if (bannerAds != null && bannerAds.size() > 0)
		{
			removeInstalled(1);
			filterBannersByLocale();
			result = pickBanner(excludedPackages);
		}
		
		return result;
	}
	
	public void deleteCachedFiles()
	{
		if (cacheEnabled)
		{
			// The last-package value is a comma-separated list of file names inside getFilesDir; a
			// file that is missing or fails to delete is skipped.
			String lastPackage = getPrefs().getLastPackage();
			if (lastPackage != null)
			{
				String[] names = lastPackage.split(",");
				for (String name : names)
					try
					{
						File f = new File(getFilesDir(), name);
						if (f.exists())
							f.delete();
					}
					catch (Exception ex)
					{
					}
			}
		}
	}
	
	/**
	 * Synchronized on this application. Empty values leave the AdConfig field as it was, and
	 * because ad_ids is read after cn_ad_ids, its non-empty values win where both groups set a
	 * key.
	 */
	public synchronized void loadAdConfig(Application application)
	{
		Map configs = ConfigParser.parse(UMGameAgent.getConfigParams(application, "ad_ctrl"));
		if (configs != null && configs.size() > 0)
		{
			if (configs.get("tag") != null)
				AdConfig.tags = TextUtils.split(((String)configs.get("tag")).trim(), ",");
			
			if (configs.get("ad_delay") != null)
			{
				String delay = (String)configs.get("ad_delay");
				
				try
				{
					// Seconds become milliseconds: "3" gives 3000. A non-numeric value prints its
					// stack trace and leaves adDelay as it was.
					AdConfig.adDelay = Integer.parseInt(delay) * 1000;
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			
			if (!TextUtils.isEmpty((CharSequence)configs.get("cb_ctrl")))
			{
				// Clamped to 0..10, so "15" gives 10 and "-2" gives 0. A non-numeric value throws
				// out of this method, and the groups after it are then not read.
				int cb = Integer.parseInt((String)configs.get("cb_ctrl"));
				if (cb > 10)
					AdConfig.cbCtrl = 10;
				else if (cb < 0)
					AdConfig.cbCtrl = 0;
				else if (cb >= 0 && cb <= 10)
					AdConfig.cbCtrl = cb;
			}
		}
		
		// Sets the same fields that ad_ids sets below; a value here lasts only where ad_ids has no
		// value for that key.
		Map cnIds = ConfigParser.parse(UMGameAgent.getConfigParams(application, "cn_ad_ids"));
		if (cnIds != null && cnIds.size() > 0)
		{
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("admob")))
				AdConfig.admobId = (String)cnIds.get("admob");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("admob_full")))
				AdConfig.admobFullId = (String)cnIds.get("admob_full");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("inmobi")))
				AdConfig.inmobiId = (String)cnIds.get("inmobi");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("inmobi_full")))
				AdConfig.inmobiFullId = (String)cnIds.get("inmobi_full");
			
			// Comma-separated values become arrays of ids: "x,y" gives two entries.
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("appflood")))
				AdConfig.appfloodIds = ((String)cnIds.get("appflood")).split(",");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("chartboost")))
				AdConfig.chartboostIds = ((String)cnIds.get("chartboost")).split(",");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("mq_appid")))
				AdConfig.mqAppId = (String)cnIds.get("mq_appid");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("mq")))
				AdConfig.mqId = (String)cnIds.get("mq");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("mq_full")))
				AdConfig.mqFullId = (String)cnIds.get("mq_full");
			
			if (!TextUtils.isEmpty((CharSequence)cnIds.get("mobfox")))
				AdConfig.mobfoxIds = ((String)cnIds.get("mobfox")).split(",");
		}
		
		// Read last among the id groups, so these values replace the ones taken from cn_ad_ids.
		Map adIds = ConfigParser.parse(UMGameAgent.getConfigParams(application, "ad_ids"));
		if (adIds != null && adIds.size() > 0)
		{
			if (!TextUtils.isEmpty((CharSequence)adIds.get("admob")))
				AdConfig.admobId = (String)adIds.get("admob");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("admob_full")))
				AdConfig.admobFullId = (String)adIds.get("admob_full");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("inmobi")))
				AdConfig.inmobiId = (String)adIds.get("inmobi");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("inmobi_full")))
				AdConfig.inmobiFullId = (String)adIds.get("inmobi_full");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("appflood")))
				AdConfig.appfloodIds = ((String)adIds.get("appflood")).split(",");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("chartboost")))
				AdConfig.chartboostIds = ((String)adIds.get("chartboost")).split(",");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("mq_appid")))
				AdConfig.mqAppId = (String)adIds.get("mq_appid");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("mq")))
				AdConfig.mqId = (String)adIds.get("mq");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("mq_full")))
				AdConfig.mqFullId = (String)adIds.get("mq_full");
			
			if (!TextUtils.isEmpty((CharSequence)adIds.get("mobfox")))
				AdConfig.mobfoxIds = ((String)adIds.get("mobfox")).split(",");
		}
		
		Map control = ConfigParser.parse(UMGameAgent.getConfigParams(application, "op_ctrl"));
		if (control != null && control.size() > 0)
		{
			if (!TextUtils.isEmpty((CharSequence)control.get("mybanner")))
				AdConfig.mediationMode = (String)control.get("mybanner");
			
			if (!TextUtils.isEmpty((CharSequence)control.get("exit")))
				AdConfig.exitAdType = (String)control.get("exit");
		}
		
		// bannerSetting chooses which control group pickBannerNetwork reads, and ngsSetting below
		// does the same for pickAdNetwork.
		Map cn_b_ctrl = ConfigParser.parse(UMGameAgent.getConfigParams(application, "cn_b_ctrl"));
		if (cn_b_ctrl != null && cn_b_ctrl.size() > 0)
		{
			if (!TextUtils.isEmpty((CharSequence)cn_b_ctrl.get("set")))
				AdConfig.bannerSetting = (String)cn_b_ctrl.get("set");
		}
		
		Map cn_ngs_ctrl = ConfigParser.parse(UMGameAgent.getConfigParams(application, "cn_ngs_ctrl"));
		if (cn_ngs_ctrl != null && cn_ngs_ctrl.size() > 0)
		{
			if (!TextUtils.isEmpty((CharSequence)cn_ngs_ctrl.get("set")))
				AdConfig.ngsSetting = (String)cn_ngs_ctrl.get("set");
		}
	}
	
	public void execute(Runnable r)
	{
		// Every background task in this class goes through this one pool.
		executor.execute(r);
	}
	
	public void downloadImage(String url)
	{
		if (url == null || url.trim().length() == 0)
			return;
		
		// Urls that end in the same file name share one cache file.
		String filePath = GameApplication.imageCacheDir + File.separator + AppUtils.cacheName(url);
		
		// Only the file's presence is checked, so two calls made before the first task writes the
		// file both start a download.
		boolean exists = new File(filePath).exists();
		if (!exists)
		{
			execute(new ConfigDownloadTask(this, url, filePath));
		}
	}
	
	public void downloadConfig(String fileName, boolean renew)
	{
		// The renew flag is handed to the task as given: onGameShown passes true and
		// checkConfigFiles passes false.
		execute(new ConfigLoadTask(this, fileName, renew));
	}
	
	public String readFileText(String file)
	{
		String result = "";
		if (TextUtils.isEmpty(file))
			return result;
		
		// getFileStreamPath resolves the name inside the app's private files directory.
		File jsonFile = getFileStreamPath(file);
		if (jsonFile != null)
		try
		{
			Scanner scanner = new Scanner(jsonFile, "UTF-8");
			StringBuilder sb = new StringBuilder();
			// Lines are joined with no separator, so a file holding "{" and "}" on two lines reads
			// as "{}". A missing file or any read failure yields "".
			while (scanner.hasNextLine())
				sb.append(scanner.nextLine());
			result = sb.toString();
			
			scanner.close();
			return result;
		}
		catch (Exception ex)
		{}
		
		return result;
	}

	public void checkConfigFiles()
	{
		// If any file named in the last-package list is missing, the others are deleted and the
		// whole zip is fetched again; otherwise only config.json is loaded, without renew. A null
		// list counts as complete.
		boolean needsZip = false;
		String lastPackage = getPrefs().getLastPackage();

		if (lastPackage != null)
		{
			String[] files = lastPackage.split(",");
			for (String filename : files)
			try
			{
				File file = new File(getFilesDir(), filename);
				if (!file.exists())
					needsZip = true;
			}
			catch (Exception ex)
			{}
		}

		if (!needsZip)
		{
			downloadConfig("config.json", false);
		}
		else
		{
			if (lastPackage != null)
				{
					String[] names = lastPackage.split(",");
					for (String name : names)
					try
					{
						File f = new File(getFilesDir(), name);
						if (f.exists())
							f.delete();
					}
					catch (Exception ex)
					{}
				}
			
			downloadZipUpdate();
		}
	}
	
	public void downloadZipUpdate()
	{	
		Map map = ConfigParser.parse(UMGameAgent.getConfigParams(this, "en_server"));
		// Picks the server group as getServerVersion does, except that the region comes from
		// RegionChecker instead of the default locale.
		if (RegionChecker.get().isChinaRegion())
		{
			Map china = ConfigParser.parse(UMGameAgent.getConfigParams(this, "cn_server"));
			String useGp = (String)china.get("use_gp");
			boolean useChina = useGp != null && ("true".equals(useGp) || "on".equals(useGp) || "1".equals(useGp));
			if (useChina)
				map = china;
		}
		
		if (map != null)
		{
			String url = (String)map.get("zip");
			String version = (String)map.get("version");
			
			// With no zip url there is nothing to fetch, so the ad settings are loaded at once
			// from the online parameters; otherwise the fetch task gets the url and the server
			// version.
			if (TextUtils.isEmpty(url))
			{
				loadAdConfig(getInstance());
			}
			else
			{
				execute(new ConfigFetchTask(this, url, version));
			}
		}
	}
	
	/**
	 * A non-empty include list wins: the entry stays only if the locale string, such as "en_US",
	 * is in it, and the exclude list is then ignored.
	 */
	public void filterAdsByLocale()
	{
		// Each list is filtered on its own, so locale removals in adItems are not mirrored in
		// gameItems.
		synchronized (adItems)
		{
			Iterator iter = adItems.iterator();
			while (iter.hasNext())
			{
				AdEntry entry = (AdEntry)iter.next();
				boolean remove = false;
				if (!TextUtils.isEmpty(entry.includeLocales))
				{
					String[] includes = entry.includeLocales.split(",");
					String locale = Locale.getDefault().toString();
					
					remove = true;
					for (String include : includes)
						if (!TextUtils.isEmpty(include) && include.equalsIgnoreCase(locale))
							remove = false;
				}
				else if (!TextUtils.isEmpty(entry.excludeLocales))
				{
					// With no include list, any exclude entry equal to the locale removes the
					// entry. Matching is exact apart from case, so "en" does not match "en_US".
					String[] excludes = entry.excludeLocales.split(",");
					String locale = Locale.getDefault().toString();
					for (String exclude : excludes)
						if (!TextUtils.isEmpty(exclude) && exclude.equalsIgnoreCase(locale))
							remove = true;
				}
				
				if (remove)
					iter.remove();
			}
		}
		
		synchronized (gameItems)
		{
			Iterator iter = gameItems.iterator();
			while (iter.hasNext())
			{
				FeaturedGame entry = (FeaturedGame)iter.next();
				boolean remove = false;
				if (!TextUtils.isEmpty(entry.includeLocales))
				{
					String[] includes = entry.includeLocales.split(",");
					String locale = Locale.getDefault().toString();
					
					remove = true;
					for (String include : includes)
						if (!TextUtils.isEmpty(include) && include.equalsIgnoreCase(locale))
							remove = false;
				}
				else if (!TextUtils.isEmpty(entry.excludeLocales))
				{
					String[] excludes = entry.excludeLocales.split(",");
					String locale = Locale.getDefault().toString();
					for (String exclude : excludes)
						if (!TextUtils.isEmpty(exclude) && exclude.equalsIgnoreCase(locale))
							remove = true;
				}
				
				if (remove)
					iter.remove();
			}
		}
	}
	
	public void filterBannersByLocale()
	{
		// The same include and exclude rules as filterAdsByLocale, applied to each banner list on
		// its own.
		synchronized (bannerAds)
		{
			Iterator iter = bannerAds.iterator();
			while (iter.hasNext())
			{
				AdEntry entry = (AdEntry)iter.next();
				boolean remove = false;
				if (!TextUtils.isEmpty(entry.includeLocales))
				{
					String[] includes = entry.includeLocales.split(",");
					String locale = Locale.getDefault().toString();
					
					remove = true;
					for (String include : includes)
						if (!TextUtils.isEmpty(include) && include.equalsIgnoreCase(locale))
							remove = false;
				}
				else if (!TextUtils.isEmpty(entry.excludeLocales))
				{
					String[] excludes = entry.excludeLocales.split(",");
					String locale = Locale.getDefault().toString();
					for (String exclude : excludes)
						if (!TextUtils.isEmpty(exclude) && exclude.equalsIgnoreCase(locale))
							remove = true;
				}
				
				if (remove)
					iter.remove();
			}
		}
		
		synchronized (bannerEntries)
		{
			Iterator iter = bannerEntries.iterator();
			while (iter.hasNext())
			{
				BannerEntry entry = (BannerEntry)iter.next();
				boolean remove = false;
				if (!TextUtils.isEmpty(entry.includeLocales))
				{
					String[] includes = entry.includeLocales.split(",");
					String locale = Locale.getDefault().toString();
					
					remove = true;
					for (String include : includes)
						if (!TextUtils.isEmpty(include) && include.equalsIgnoreCase(locale))
							remove = false;
				}
				else if (!TextUtils.isEmpty(entry.excludeLocales))
				{
					String[] excludes = entry.excludeLocales.split(",");
					String locale = Locale.getDefault().toString();
					for (String exclude : excludes)
						if (!TextUtils.isEmpty(exclude) && exclude.equalsIgnoreCase(locale))
							remove = true;
				}
				
				if (remove)
					iter.remove();
			}
		}
	}
	
	/**
	 * Each pass sets ratio to the number of tag matches and the weight to the first pass's oldWeight
	 * times ratio + 1, so the passes don't compound. A ratio of 2 with a weight of 5 gives 15.
	 * oldWeight keeps the value from before the first pass.
	 */
	public void sortByPriority()
	{
		if (AdConfig.tags == null || AdConfig.tags.length <= 0)
			return;
		
		// The outer loop runs once per tag, but each pass computes the same result from oldWeight.
		for (int t=0; t<AdConfig.tags.length; t++)
		for (int i=0; i<adItems.size(); i++)
		{
			AdEntry adEntry = (AdEntry)adItems.get(i);
			adEntry.ratio = countMatches(AdConfig.tags, adEntry.filters);
			((FeaturedGame)gameItems.get(i)).rating = adEntry.ratio;
			if (t == 0)
				adEntry.oldWeight = adEntry.weight;
			adEntry.weight = (adEntry.ratio + 1) * adEntry.oldWeight;
		}

		// The two lists are sorted by separate comparators, each built with this application.
		Collections.sort(adItems, new AdEntryComparator(this));
		Collections.sort(gameItems, new GameEntryComparator(this));
	}
	
	public FeaturedGame pickGame()
	{
		if (adItems != null && adItems.size() > 0)
		{
			// The flag is used once: the draw keeps the weights persistWeights saw, and later
			// calls reload them again.
			if (skipNextPick)
			{
				skipNextPick = false;
			}
			else
			{
				// Weights are reloaded from prefs, and the last shown game gets 0, so it cannot be
				// drawn again unless every weight is 0, in which case the draw falls to index 0.
				String lastShownPkg = prefs.getLastShown();
				for (int i=0; i<adItems.size(); i++)
				{
					if (lastShownPkg.equalsIgnoreCase(((FeaturedGame)gameItems.get(i)).packageName))
						((AdEntry)adItems.get(i)).weight = 0;
					else
						((AdEntry)adItems.get(i)).weight = prefs.getWeight(((FeaturedGame)gameItems.get(i)).packageName);
				}
			}
			
			double totalWeight = 0.0f;
			for (int i=0; i<adItems.size(); i++)
			{
				totalWeight += ((AdEntry)adItems.get(i)).weight;
			}
			// The same cumulative draw as in pickBanner: weights 1, 0, 3 give a total of 4, and a
			// slot of 1.2 gives sums 1, 1, 4, which picks index 2.
			double slot = totalWeight * (new Random()).nextDouble();
			
			Iterator gIter = adItems.iterator();
			int current_index = -1;
			double current_weight = 0.0f;
			while (gIter.hasNext())
			{
				current_index++;
				AdEntry entry = (AdEntry)gIter.next();
				current_weight += entry.weight;
				if (current_weight >= slot)
					break;
			}
			
			if (current_index >= 0 && current_index < gameItems.size())
			{
				FeaturedGame game = (FeaturedGame)gameItems.get(current_index);
				if ("empty".equals(game.packageName))
					return null;
				
				// A game with null tags is neither recorded nor returned, so the call yields null.
				if (game.tags != null)
				{
					// Records the show and lowers the stored weight before the game is returned.
					onGameShown(game);
					return game;
				}
			}
		}
		
		return null;
	}
	
	public BannerEntry pickBannerEntry()
	{
		// Prunes and filters the shared banner lists like pickBannerFrom, but draws over the whole
		// lists with nothing excluded.
		if (bannerAds != null && bannerAds.size() > 0)
		{
			removeInstalled(1);
			filterBannersByLocale();
		}
		else
		{
			return null;
		}
		
		double totalWeight = 0.0f;
		for (int i=0; i<bannerAds.size(); i++)
		{
			totalWeight += ((AdEntry)bannerAds.get(i)).weight;
		}
		
		double slot = totalWeight * (new Random()).nextDouble();
		
		Iterator gIter = bannerAds.iterator();
		int current_index = -1;
		double current_weight = 0.0f;
		while (gIter.hasNext())
		{
			current_index++;
			AdEntry entry = (AdEntry)gIter.next();
			current_weight += entry.weight;
			if (current_weight >= slot)
				break;
		}
		
		if (current_index >= 0 && current_index < bannerEntries.size())
		{
			BannerEntry banner = (BannerEntry)bannerEntries.get(current_index);
			if ("empty".equals(banner.packageName))
				banner = null;
			return banner;
		}
		
		return null;
	}
	
	public PrefsStore getPrefs()
	{
		return prefs;
	}
	
	public String pickAdNetwork() {
		List list = null;
		
		// A setting of "0" always reads ngs_ctrl, and "2" chooses by region alone; any other value
		// reads cn_ngs_ctrl only for a China region that is not marked global.
		if (AdConfig.ngsSetting.equalsIgnoreCase("0")) {
			list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "ngs_ctrl"));
			AdLog.log("nE", "setting:");
		} else if (AdConfig.ngsSetting.equalsIgnoreCase("2")) {
			if (RegionChecker.get().isChinaRegion()) {
				list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "cn_ngs_ctrl"));
				AdLog.log("nC", "setting:");
			} else {
				list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "ngs_ctrl"));
				AdLog.log("nE", "setting:");
			}
		} else if (!RegionChecker.get().isGlobal()
				&& RegionChecker.get().isChinaRegion()) {
			list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "cn_ngs_ctrl"));
			AdLog.log("nC", "setting:");
		} else {
			list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "ngs_ctrl"));
			AdLog.log("nE", "setting:");
		}
		
		// When ngsEnabled is false the list is parsed and logged but no network is chosen, and
		// null is returned.
		if (AdConfig.ngsEnabled) {
			// adList is built only while it is null, so it is filled once per process and later
			// calls reuse it.
			if (AdConfig.adList == null) {
				AdConfig.adList = new ArrayList<AdEntry>();
				
				int adlistSize = 0;
				
				// insert sorted by descending weight
				for (int i = 0; i < list.size(); i++) {
					if (AdConfig.adList.size() == 0) {
						AdConfig.adList.add((AdEntry) list.get(i));
					} else {
						adlistSize = AdConfig.adList.size();
						for (int j = 0; j < AdConfig.adList.size(); j++) {
							if (((AdEntry) list.get(i)).weight > ((AdEntry) AdConfig.adList.get(j)).weight) {
								AdConfig.adList.add(j, (AdEntry) list.get(i));
								break;
							}
						}
						
						if (adlistSize == AdConfig.adList.size()) {
							AdConfig.adList.add((AdEntry) list.get(i));
						}
					}
				}
				
				// For each network whose id is set in ad_ids but which is not in adList yet, a
				// bare AdEntry is appended at the end; the last name is appended whenever ad_ids
				// is non-empty and that name is absent.
				Map adIds = ConfigParser.parse(UMGameAgent.getConfigParams(this, "ad_ids"));
				if (adIds != null && adIds.size() > 0) {
					if (!TextUtils.isEmpty((CharSequence) adIds.get("admob_full"))) {
						boolean flag = false;
						for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
							if (ad.network.equalsIgnoreCase("admob")) {
								flag = true;
							}
						}
						
						if (!flag) {
							AdEntry ad = new AdEntry();
							ad.network = "admob";
							AdConfig.adList.add(ad);
						}
					}
					
					if (!TextUtils.isEmpty((CharSequence) adIds.get("inmobi_full"))) {
						boolean flag = false;
						for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
							if (ad.network.equalsIgnoreCase("inmobi")) {
								flag = true;
							}
						}
						
						if (!flag) {
							AdEntry ad = new AdEntry();
							ad.network = "inmobi";
							AdConfig.adList.add(ad);
						}
					}
					
					if (!TextUtils.isEmpty((CharSequence) adIds.get("appflood"))) {
						boolean flag = false;
						for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
							if (ad.network.equalsIgnoreCase("appflood")) {
								flag = true;
							}
						}
						
						if (!flag) {
							AdEntry ad = new AdEntry();
							ad.network = "appflood";
							AdConfig.adList.add(ad);
						}
					}
					
					if (!TextUtils.isEmpty((CharSequence) adIds.get("chartboost"))) {
						boolean flag = false;
						for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
							if (ad.network.equalsIgnoreCase("chartboost")) {
								flag = true;
							}
						}
						
						if (!flag) {
							AdEntry ad = new AdEntry();
							ad.network = "chartboost";
							AdConfig.adList.add(ad);
						}
					}
					
					if (!TextUtils.isEmpty((CharSequence) adIds.get("mobfox"))) {
						boolean flag = false;
						for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
							if (ad.network.equalsIgnoreCase("mobfox")) {
								flag = true;
							}
						}
						
						if (!flag) {
							AdEntry ad = new AdEntry();
							ad.network = "mobfox";
							AdConfig.adList.add(ad);
						}
					}
					
					if (!TextUtils.isEmpty((CharSequence) adIds.get("mq_full"))) {
						boolean flag = false;
						for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
							if (ad.network.equalsIgnoreCase("mq")) {
								flag = true;
							}
						}
						
						if (!flag) {
							AdEntry ad = new AdEntry();
							ad.network = "mq";
							AdConfig.adList.add(ad);
						}
					}
					
					boolean flag = false;
					for (AdEntry ad : (List<AdEntry>) AdConfig.adList) {
						if (ad.network.equalsIgnoreCase("airpush")) {
							flag = true;
						}
					}
					
					if (!flag) {
						AdEntry ad = new AdEntry();
						ad.network = "airpush";
						AdConfig.adList.add(ad);
					}
				}
			}
			
			// A weight of -1 drops the entry; i-- makes the loop look again at the entry that slid
			// into the freed index.
			for (int i = 0; i < AdConfig.adList.size(); i++) {
				if (((AdEntry) AdConfig.adList.get(i)).weight == -1)
					AdConfig.adList.remove(i--);
			}
			
			String network = "";
			
			// The total counts only positive weights while the running sum adds every weight. An
			// empty list, or a draw that no running sum reaches, leaves the network empty.
			if (list != null && list.size() > 0) {
				double totalWeight = 0.0;
				for (int i = 0; i < list.size(); i++) {
					if (((AdEntry) list.get(i)).weight > 0) {
						totalWeight += ((AdEntry) list.get(i)).weight;
					}
				}
				
				double slot = totalWeight * (new Random()).nextDouble();
				
				Iterator gIter = list.iterator();
				double current_weight = 0.0f;
				while (gIter.hasNext()) {
					AdEntry entry = (AdEntry) gIter.next();
					current_weight += entry.weight;
					if (current_weight >= slot) {
						network = entry.network;
						break;
					}
				}
			}
			
			// The fallback is the first adList entry, which has the highest weight; with an empty
			// adList the name depends on AdConfig.admobFallback, or is "self".
			if (TextUtils.isEmpty(network)) {
				if (AdConfig.adList == null || AdConfig.adList.size() == 0) {
					if (AdConfig.admobFallback) {
						network = "admob";
					} else {
						network = "self";
					}
				} else {
					network = ((AdEntry) AdConfig.adList.get(0)).network;
				}
			}
			
			return network;
		}
		
		return null;
	}
	
	public String pickBannerNetwork() {
		List list = null;

		// The same choice of control group as in pickAdNetwork, keyed on bannerSetting with
		// banner_ctrl and cn_b_ctrl.
		if (AdConfig.bannerSetting.equalsIgnoreCase("0")) {
			list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "banner_ctrl"));
			AdLog.log("bE", "setting:");
		} else if (AdConfig.bannerSetting.equalsIgnoreCase("2")) {
			if (RegionChecker.get().isChinaRegion()) {
				list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "cn_b_ctrl"));
				AdLog.log("bC", "setting:");
			} else {
				list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "banner_ctrl"));
				AdLog.log("bE", "setting:");
			}
		} else if (!RegionChecker.get().isGlobal() && RegionChecker.get().isChinaRegion()) {
			list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "cn_b_ctrl"));
			AdLog.log("bC", "setting:");
		} else {
			list = new ConfigParser().parseAds(UMGameAgent.getConfigParams(this, "banner_ctrl"));
			AdLog.log("bE", "setting:");
		}
		
		String network = "";
		if (list != null) {
			
			// Unlike adList, bannerList is rebuilt on every call, and no extra network entries are
			// appended.
			AdConfig.bannerList = new ArrayList<AdEntry>();
			
			int adlistSize = 0;
			
			// insert sorted by descending weight
			for (int i = 0; i < list.size(); i++) {
				if (AdConfig.bannerList.size() == 0) {
					AdConfig.bannerList.add((AdEntry) list.get(i));
				} else {
					adlistSize = AdConfig.bannerList.size();
					for (int j = 0; j < AdConfig.bannerList.size(); j++) {
						if (((AdEntry) list.get(i)).weight > ((AdEntry) AdConfig.bannerList.get(j)).weight) {
							AdConfig.bannerList.add(j, (AdEntry) list.get(i));
							break;
						}
					}
					
					if (adlistSize == AdConfig.bannerList.size()) {
						AdConfig.bannerList.add((AdEntry) list.get(i));
					}
				}
			}
			
			for (int i = 0; i < AdConfig.bannerList.size(); i++) {
				if (((AdEntry) AdConfig.bannerList.get(i)).weight == -1)
					AdConfig.bannerList.remove(i--);
			}
			
			if (list != null && list.size() > 0) {
				double totalWeight = 0.0;
				for (int i = 0; i < list.size(); i++) {
					if (((AdEntry) list.get(i)).weight > 0) {
						totalWeight += ((AdEntry) list.get(i)).weight;
					}
				}
				
				double slot = totalWeight * (new Random()).nextDouble();
				
				Iterator gIter = list.iterator();
				double current_weight = 0.0f;
				while (gIter.hasNext()) {
					AdEntry entry = (AdEntry) gIter.next();
					current_weight += entry.weight;
					if (current_weight >= slot) {
						network = entry.network;
						break;
					}
				}
			}
			
			// With an empty bannerList and bannerAdmobFallback off, the network stays "" and "" is
			// returned, not null.
			if (TextUtils.isEmpty(network)) {
				if (AdConfig.bannerList == null || AdConfig.bannerList.size() == 0) {
					if (AdConfig.bannerAdmobFallback) {
						network = "admob";
					}
				} else {
					network = ((AdEntry) AdConfig.bannerList.get(0)).network;
				}
			}
			
			return network;
		}

		return null;
	}
	
	/**
	 * instance and prefs must be set before checkVersion, which reads prefs through getPrefs.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		prefs = new PrefsStore(getApplicationContext());
		AdLog.init();
		checkVersion();

		// Registered after checkVersion, so the listener is in place only once the first version
		// check has run.
		UMGameAgent.setOnlineConfigureListener(new OnlineConfigListener(this));
	}
	
	@Override
	public void onTerminate()
	{
		super.onTerminate();
		try
		{
			// shutdown lets tasks already queued finish but takes no new ones; onTerminate is not
			// called on production devices, so the pool usually lives as long as the process.
			executor.shutdown();
		}
		catch (Exception ex)
		{}
	}
}
