/*
 * Singleton that holds weighted download mirrors and downloads files through them. The mirrors are
 * parsed from the server_ctrl online parameter only in the constructor, so later changes to that
 * parameter are not seen. download copies the list and picks a mirror by weight, rewriting the
 * request URL onto it. On a non-200 answer it drops that mirror and tries again. The successful
 * body is saved either as an image temp file or as a private zip.
 */
package com.evnetia.star;

import android.content.Context;
import android.text.TextUtils;

import com.evnetia.star.model.ServerEntry;
import com.umeng.analytics.game.UMGameAgent;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ServerSelector {
	private List servers = new ArrayList();
	private static ServerSelector instance = null;
	/**
	 * Selects the img/ path segment and a file at targetPath plus _tmp.
	 */
	private final int TYPE_IMAGE = 0;
	/**
	 * Selects the en/ path segment, no HTTP caching and a private app file.
	 */
	private final int TYPE_ZIP = 1;
	
	/**
	 * Synchronized so concurrent tasks share one instance and the list is parsed once.
	 */
	public static synchronized ServerSelector getInstance() {
		if (instance == null) {
			instance = new ServerSelector();
		}
		return instance;
	}
	
	private ServerSelector() {
		parseServerList();
	}
	
	private String pickServer(int type, String src, List servers) {
		String result = src;
		try {
			if (servers != null && servers.size() > 0) {
				double total = 0.0d;
				Iterator iterator = servers.iterator();
				while (iterator.hasNext()) {
					total += ((ServerEntry) iterator.next()).weight;
				}
				double random = total * new Random().nextDouble();
				double accum = 0.0d;
				for (int i = 0; i < servers.size(); i++) {
					accum += ((ServerEntry) servers.get(i)).weight;
					if (accum >= random) {
						String srcFile = "";
						int index = src.lastIndexOf("/");
						if (index > 0) {
							srcFile = src.substring(index + 1);
							String prefix = ((ServerEntry) servers.get(i)).url;
							if (type == TYPE_ZIP) {
								String temp = "";
								if (prefix.length() != prefix.lastIndexOf("/") + 1) {
									temp = prefix + "/";
								} else {
									temp = prefix;
								}
								result = temp + "en/" + srcFile;
							} else if (type == TYPE_IMAGE) {
								String temp = "";
								if (prefix.length() != prefix.lastIndexOf("/") + 1) {
									temp = prefix + "/";
								} else {
									temp = prefix;
								}
								result = temp + "img/" + srcFile;
							} else {
								result = prefix;
							}
							return result;
						}
						break;
					}
				}
			}
		} catch (Exception e) { }
		return result;
	}
	
	/**
	 * Parses text like {url,weight,region}{url,weight} group by group. Each pass takes the text
	 * between the first { and the first }, then continues after that }. A group needs at least a
	 * url and a weight; the region is optional.
	 */
	private void parseServerList() {
		try {
			String group;
			ServerEntry entry;
			int openLeft;
			int openRight;
			servers = new ArrayList();
			String data = UMGameAgent.getConfigParams(AdConfigApplication.getInstance(), "server_ctrl");
			if (!TextUtils.isEmpty(data)) {
				String remain = data.trim();
				while (true) {
					openLeft = remain.indexOf('{');
					if (openLeft < 0) {
						break;
					}
					openRight = remain.indexOf('}');
					if (openRight <= 0) {
						break;
					}

					group = remain.substring(openLeft + 1, openRight);
					if (!TextUtils.isEmpty(group)) {
						String[] parts = group.split(",");
						if (parts != null && parts.length > 1) {
							entry = new ServerEntry();
							if (parts[0].startsWith("http://")) {
								entry.url = parts[0];
							}
							if (!TextUtils.isEmpty(parts[1])) {
								// parts are not trimmed, so a weight such as " 5" makes parseInt
								// throw, and the catch empties the whole list, including entries
								// already accepted.
								entry.weight = Integer.parseInt(parts[1]);
							}
							if (parts.length > 2) {
								entry.region = parts[2];
							}
							// When no third part exists, a null region is passed to RegionChecker.
							if (!TextUtils.isEmpty(entry.url) && entry.weight > 0 && RegionChecker.get().check(entry.region, true)) {
								servers.add(entry);
							}
						}
					}
					
					remain = remain.substring(openRight + 1);
				}
			}
		} catch (Exception e) {
			servers = new ArrayList();
		}
	}
	
	/**
	 * Removes the first entry whose URL is contained in url, which matches the mirror pickServer
	 * built it from, and returns the same list. With a null argument it returns the shared list
	 * instead; on an exception it returns null.
	 */
	public List removeFailed(String url, List servers) {
		try {
			if (url != null && servers != null) {
				for (int i = 0; i < servers.size(); i++) {
					if (url.contains(((ServerEntry) servers.get(i)).url)) {
						servers.remove(i);
						break;
					}
				}
				return servers;
			}
			return this.servers;
		} catch (Exception e) { }
		
		return null;
	}
	
	/**
	 * Tries mirrors until one answers 200 or the attempts run out: size+1 tries for size mirrors,
	 * so an empty list still makes one attempt at the unchanged url. Returns the saved file name,
	 * targetPath_tmp for images or zipdata.zip for zips, or null on any failure.
	 */
	public String download(String url, String targetPath) {
		String fileName = null;
		InputStream inputStream = null;
		HttpURLConnection connection = null;
		
		try {
			// Works on a copy so that removing failed mirrors does not change the shared list.
			List servers = new ArrayList();
			servers.addAll(this.servers);
			int size = servers.size();
			
			// Without a target path the url is a zip file, else an image
			int type = (targetPath != null) ? TYPE_IMAGE : TYPE_ZIP;
			
			int responseCode = 404;
			while (responseCode != 200 && size >= 0) {
				String serverUrl = getInstance().pickServer(type, url, servers);
				HttpURLConnection newConnection;
				try {
					newConnection = (HttpURLConnection) new URL(serverUrl).openConnection();
					newConnection.setConnectTimeout(30000);
					newConnection.setReadTimeout(30000);
					newConnection.setUseCaches(type != TYPE_ZIP);
					// getResponseCode performs the request. connection keeps the last successfully
					// opened connection so it can be closed later.
					responseCode = newConnection.getResponseCode();
					connection = newConnection;
				} catch (Exception e) {
					responseCode = 404;
				}
				
				if (responseCode != 200) {
					if (connection != null) {
						connection.disconnect();
					}
					// Once the list is empty, pickServer falls back to the original url for the
					// remaining tries.
					List failed = removeFailed(serverUrl, servers);
					if (failed != null) {
						servers = failed;
					} else {
						servers = null;
					}
				}
				size--;
			}
			
			if (responseCode == 200) {
				if (type == TYPE_IMAGE) {
					fileName = targetPath + "_tmp";
				} else {
					fileName = "zipdata.zip";
				}
				inputStream = connection.getInputStream();
				FileOutputStream fos = null;
				try {
					byte[] buffer = new byte[1024];
					int len;
					
					if (type == TYPE_IMAGE) {
						// Images go to the absolute path targetPath_tmp, which ConfigDownloadTask
						// then renames.
						fos = new FileOutputStream(fileName);
						BufferedInputStream bis = new BufferedInputStream(inputStream);
						while ((len = bis.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}
					} else if (type == TYPE_ZIP) {
						// Zips go to private app storage under a fixed name, so callers resolve
						// the returned name with getFileStreamPath.
						fos = AdConfigApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
						while ((len = inputStream.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}
					}
					fos.flush();
					fos.close();
					inputStream.close();
				} catch (Exception e) {
					// A read or write error partway through reports null, though a partial file
					// may remain.
					fileName = null;
					fos.flush();
					fos.close();
					inputStream.close();
				} catch (Throwable t) {
					fos.flush();
					fos.close();
					inputStream.close();
					throw t;
				}
			}
		} catch (Exception e) {
			fileName = null;
		} finally {
			// The last connection is disconnected here whether the copy succeeded or not.
			if (connection != null) {
				connection.disconnect();
			}
		}
		
		return fileName;
	}
}
