/*
 * Static helpers that turn JSON object definitions into ChatRoom, PlanetItem, MenuAddonItem and
 * ItemPosition values and back. Alongside them are unrelated utilities: rebuilding a
 * SavedStateHandle from Bundles, a lazily cached manifest lookup, and a lazily loaded overrides
 * file read only on debug builds. Another chain, run in order resolveFileError, checkParentError,
 * buildInoperableFileException, builds an IOException describing a file that cannot be used. The
 * parsers share one failure style: a JSONException becomes JSONBuilder$ObjectDefException, while
 * one already thrown by a nested parser passes through unchanged. Subclasses supply a few abstract
 * text-field setters.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.system.Os;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;

import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.internal.measurement.zzin;
import com.google.common.base.Optional;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.util.JSONBuilder$ObjectDefException;

public abstract class NullSentinels
{
	public static final ParcelStringWriter nullMarker = new ParcelStringWriter("NULL", 2);
	
	public NullSentinels()
	{
	}
	
	public NullSentinels(int unused)
	{
	}
	
	/**
	 * Adds the boolean's hash to the running hash, then multiplies by 31, with int overflow
	 * wrapping; for hash 1 and true this gives (1231 + 1) * 31 = 38192, and for false (1237 + 1) *
	 * 31 = 38378.
	 */
	public static int combineHash(int hash, boolean flag)
	{
		return (Boolean.hashCode(flag) + hash) * 31;
	}
	
	/**
	 * The persistent bundle wins, and the transient one is read only when it is null. Both null
	 * gives an empty state, but a malformed persistent bundle throws IllegalStateException. Only the
	 * persistent path keeps key order.
	 */
	public static SavedStateHandle restoreState(Bundle persistentState, Bundle transientState)
	{
		Map values;
		if(persistentState == null)
		{
			if(transientState == null)
				return new SavedStateHandle();
			values = new HashMap();
			for(String key : transientState.keySet())
				values.put(key, transientState.get(key));
		}
		else
		{
			// The class loader is set before reading the lists so that parcelable values can be
			// unmarshalled with SavedStateHandle's loader.
			persistentState.setClassLoader(SavedStateHandle.class.getClassLoader());
			List keys = persistentState.getParcelableArrayList("keys");
			List kvpairs = persistentState.getParcelableArrayList("values");
			// Keys and values are parallel lists matched by index; if either is missing or their
			// sizes differ, a warning is logged and null is returned instead of a handle.
			if(keys == null || kvpairs == null || keys.size() != kvpairs.size())
			{
				Log2.warn("Invalid bundle passed as restored state");
				return null;
			}
			values = new LinkedHashMap();
			int index = 0;
			for(int last = keys.size(); index < last; ++index)
				values.put((String)keys.get(index), kvpairs.get(index));
		}
		return new SavedStateHandle(values);
	}
	
	/**
	 * Reads each element with getInt in index order; the first element that is not an int prints
	 * the stack trace and throws ObjectDefException, so no partial list escapes, while an empty
	 * array yields an empty list.
	 */
	public static ArrayList parseIntList(JSONArray intArray) throws JSONBuilder$ObjectDefException
	{
		ArrayList list = new ArrayList();
		try
		{
			for(int index = 0; index < intArray.length(); ++index)
				list.add(Integer.valueOf(intArray.getInt(index)));
			return list;
		}
		catch(JSONException jsone)
		{
			jsone.printStackTrace();
			throw new JSONBuilder$ObjectDefException("Проблема формата: ArrayList");
		}
	}
	
	/**
	 * JSON keys map onto differently named fields: parent to parentId, objectType to flags and
	 * icon to iconId; every key except param is required, and a missing or mistyped one throws
	 * ObjectDefException.
	 */
	public static MenuAddonItem parseMenuItem(JSONObject item) throws JSONBuilder$ObjectDefException
	{
		MenuAddonItem element;
		try
		{
			element = new MenuAddonItem();
			element.parentId = item.getInt("parent");
			element.id = item.getInt("id");
			element.flags = item.getInt("objectType");
			element.iconId = item.getInt("icon");
			element.type = item.getInt("type");
			element.action = item.getString("action");
			// When param is absent this method leaves tags unassigned; when present, each element
			// is read as a string into a new array of the same length.
			JSONArray tags = item.optJSONArray("param");
			if(tags != null)
			{
				element.tags = new String[tags.length()];
				for(int index = 0; index < tags.length(); ++index)
					element.tags[index] = tags.getString(index);
			}
			element.mask = item.getInt("mask");
			element.priority = item.getInt("priority");
			element.text = item.getString("text");
		}
		catch(JSONException jsone)
		{
			jsone.printStackTrace();
			throw new JSONBuilder$ObjectDefException("Проблема формата: MenuItem");
		}
		return element;
	}
	
	/**
	 * Parses a whole definition string; every top-level key read here is required, and any missing
	 * one ends the parse. ObjectDefExceptions from the nested parsers are not caught by the
	 * JSONException handler and reach the caller with their own message.
	 */
	public static ChatRoom parseObjectDef(String objdef) throws JSONBuilder$ObjectDefException
	{
		try
		{
			int index;
			JSONObject view;
			JSONObject json = new JSONObject(objdef);
			int type = json.getInt("type");
			String name = json.getString("name");
			ChatRoom element = new ChatRoom(type);
			element.name = name;
			element.version = json.getString("version");
			element.language = json.getString("lngg");
			JSONArray views = json.getJSONArray("views");
			for(index = 0; index < views.length(); ++index)
			{
				PlanetItem item = parseObjectState(views.getJSONObject(index));
				element.views.add(item);
			}
			JSONArray menuesObject = json.getJSONArray("menuesObject");
			// Each entry is an object with an int key and a menu item under value, appended to
			// menuesObject under that key.
			for(index = 0; index < menuesObject.length(); ++index)
			{
				view = menuesObject.getJSONObject(index);
				int key = view.getInt("key");
				MenuAddonItem item = parseMenuItem(view.getJSONObject("value"));
				element.menuesObject.append(key, item);
			}
			JSONArray menuesUser = json.getJSONArray("menuesUser");
			for(index = 0; index < menuesUser.length(); ++index)
			{
				view = menuesUser.getJSONObject(index);
				int key = view.getInt("key");
				MenuAddonItem item = parseMenuItem(view.getJSONObject("value"));
				// User menu entries with this parent id are moved to the root
				if(item.parentId == 19871016)
					item.parentId = 0;
				element.menuesUser.append(key, item);
			}
			JSONArray statusUserMenues = json.getJSONArray("statusUserMenues");
			// Each entry maps an int key to a plain int list parsed by parseIntList.
			for(index = 0; index < statusUserMenues.length(); ++index)
			{
				view = statusUserMenues.getJSONObject(index);
				int key = view.getInt("key");
				ArrayList value = parseIntList(view.getJSONArray("value"));
				element.statusUserMenues.append(key, value);
			}
			JSONArray states = json.getJSONArray("statuses");
			// Each status takes its name from key; its value object must hold drawOrder, a views
			// array of cells and a menuesObject int list, and all four go to addStatus.
			for(index = 0; index < states.length(); ++index)
			{
				view = states.getJSONObject(index);
				String status = view.getString("key");
				JSONObject values = view.getJSONObject("value");
				element.addStatus(values.getInt("drawOrder"), status, parseObjectStates(values.getJSONArray("views")), parseIntList(values.getJSONArray("menuesObject")));
			}
			return element;
		}
		catch(JSONException jsone)
		{
			jsone.printStackTrace();
			throw new JSONBuilder$ObjectDefException("Проблема формата: ObjectDef");
		}
	}
	
	/**
	 * Builds a PlanetItem from its id and a views array of cells. Each cell must have key, x and y
	 * as ints, though only key and x are stored. Unlike the other parsers, no stack trace is
	 * printed before the ObjectDefException.
	 */
	public static PlanetItem parseObjectState(JSONObject json) throws JSONBuilder$ObjectDefException
	{
		try
		{
			int id = json.getInt("id");
			PlanetItem element = new PlanetItem(id);
			JSONArray cells = json.getJSONArray("views");
			for(int index = 0; index < cells.length(); ++index)
			{
				JSONObject cell = cells.getJSONObject(index);
				int key = cell.getInt("key");
				int x = cell.getInt("x");
				cell.getInt("y");
				element.cells.add(new ItemPosition(key, x));
			}
			return element;
		}
		catch(JSONException jsone)
		{
			throw new JSONBuilder$ObjectDefException("Проблема формата: ObjectState");
		}
	}
	
	/**
	 * A malformed cell raises ObjectDefException with the ObjectState message from the inner
	 * catch, while failing to fetch the element itself falls to the outer catch with the ArrayList
	 * message.
	 */
	public static ArrayList parseObjectStates(JSONArray array) throws JSONBuilder$ObjectDefException
	{
		ArrayList array2 = new ArrayList();
		try
		{
			for(int index = 0; index < array.length(); ++index)
			{
				JSONObject json = array.getJSONObject(index);
				ItemPosition cell;
				try
				{
					int key = json.getInt("key");
					int x = json.getInt("x");
					json.getInt("y");
					cell = new ItemPosition(key, x);
				}
				catch(JSONException jsone)
				{
					throw new JSONBuilder$ObjectDefException("Проблема формата: ObjectState");
				}
				array2.add(cell);
			}
			return array2;
		}
		catch(JSONException jsone)
		{
			jsone.printStackTrace();
			throw new JSONBuilder$ObjectDefException("Проблема формата: ArrayList");
		}
	}
	
	/**
	 * Zero and one element get the fixed empty and singleton lists; larger inputs wrap the varargs
	 * array itself in an unmodifiable view, so later writes to a caller-supplied array show
	 * through the returned list.
	 */
	public static List listOf(Object... elements)
	{
		List list;
		switch(elements.length)
		{
		case 0: return Collections.emptyList();
		case 1: return Collections.singletonList(elements[0]);
		default: list = Collections.unmodifiableList(Arrays.asList(elements));
		}
		return list;
	}
	
	/**
	 * Writes the same keys parseMenuItem reads, so its output parses back; param is left out when
	 * tags is null, matching param being optional there, and a JSONException is swallowed and the
	 * object built so far returned.
	 */
	public static JSONObject menuItemToJson(MenuAddonItem item)
	{
		JSONObject info = new JSONObject();
		try
		{
			info.put("parent", item.parentId);
			info.put("id", item.id);
			info.put("objectType", item.flags);
			info.put("icon", item.iconId);
			info.put("type", item.type);
			info.put("action", item.action);
			if(item.tags != null)
			{
				JSONArray tags = new JSONArray();
				for(String tag : item.tags)
					tags.put(tag);
				info.put("param", tags);
			}
			info.put("mask", item.mask);
			info.put("priority", item.priority);
			info.put("text", item.text);
		}
		catch(JSONException jsone)
		{
		}
		return info;
	}
	
	/**
	 * Passes only the name to ErrorLogger.fail when value is null; a non-null value does nothing.
	 */
	public static void requireNonNull(String name, Object value)
	{
		if(value == null)
			ErrorLogger.fail(name);
	}
	
	/**
	 * Cache for findManifest, null until a lookup fills it.
	 */
	public static volatile List manifests;
	
	public static final LibraryManifest findManifest(String packageName)
	{
		List modules = manifests;
		// A call that finds the cache null builds the list from the single bundled PayManifest and
		// publishes it to manifests; later calls reuse that list.
		if(modules == null)
		{
			modules = CollectionsKt.createListBuilder();
			Iterator it;
			try
			{
				it = Arrays.asList(new LibraryManifest[] { new PayManifest() }).iterator();
			}
			catch(Throwable error)
			{
				// A failure while creating the manifest array is reported as
				// ServiceConfigurationError with the original as cause.
				throw new ServiceConfigurationError(error.getMessage(), error);
			}
			while(it.hasNext())
				modules.add(it.next());
			manifests = modules;
			CollectionsKt.build(modules);
			// The swap to the shared empty list affects only the local variable; manifests keeps
			// the built list.
			if(modules.size() <= 0)
				modules = CollectionsKt.emptyList();
		}
		ArrayList keep = new ArrayList();
		// The test looks only at packageName, so either every cached manifest is kept or none is;
		// with the one bundled entry, a matching name returns it at the size-one check below.
		for(Iterator it = modules.iterator(); it.hasNext();)
		{
			Object elem = it.next();
			// Compared against the namespace of the bundled manifest
			if("ru.rustore.sdk.pay".equals(packageName))
				keep.add(elem);
		}
		// More than one match is an error whose message lists all matches joined by commas.
		if(keep.size() > 1)
			throw new IllegalStateException(("More then one manifest found for " + packageName + ": " + CollectionsKt.joinToString(keep, ", ", "", "", -1, "...", null)).toString());
		if(keep.size() == 1)
			return (LibraryManifest)keep.get(0);
		// With no match, the class packageName plus ".TracerLibraryManifest" is loaded and
		// instantiated by reflection; any Throwable here, including the IllegalStateException
		// thrown for a different namespace, is rethrown as NoSuchElementException with the
		// original as cause.
		try
		{
			Object obj = Class.forName(packageName + ".TracerLibraryManifest").newInstance();
			LibraryManifest manifest = (LibraryManifest)obj;
			if(!"ru.rustore.sdk.pay".equals(packageName))
				throw new IllegalStateException(("Unexpected " + packageName + "." + "TracerLibraryManifest" + ".namespace()").toString());
			return manifest;
		}
		catch(Throwable error)
		{
			NoSuchElementException nsee = new NoSuchElementException("No manifest found for " + packageName);
			nsee.initCause(error);
			throw nsee;
		}
	}
	
	/**
	 * Produces status, drawOrder, views and menuesObject, writing only the keys of
	 * status.menuesObject as plain ints. That matches the int list parseObjectDef reads for a
	 * status. JSON errors are swallowed and the partial object is returned.
	 */
	public static JSONObject statusToJson(ObjectSet status)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("status", status.status);
			json.put("drawOrder", status.drawOrder);
			JSONArray views = new JSONArray();
			for(int index = 0; index < status.views.size(); ++index)
				views.put(cellToJson((ItemPosition)status.views.get(index)));
			json.put("views", views);
			JSONArray objectMenus = new JSONArray();
			for(int index = 0; index < status.menuesObject.size(); ++index)
				objectMenus.put(status.menuesObject.keyAt(index));
			json.put("menuesObject", objectMenus);
		}
		catch(JSONException jsone)
		{
		}
		return json;
	}
	
	/**
	 * Writes id and each cell through cellToJson, the shape parseObjectState reads back.
	 */
	public static JSONObject objectStateToJson(PlanetItem item)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("id", item.id);
			JSONArray views = new JSONArray();
			ArrayList cells = item.cells;
			for(int index = 0; index < cells.size(); ++index)
				views.put(cellToJson((ItemPosition)cells.get(index)));
			json.put("views", views);
		}
		catch(JSONException jsone)
		{
		}
		return json;
	}
	
	/**
	 * y is always written as 0, since ItemPosition here carries only key and x, while the parsers
	 * still require a y key to be present.
	 */
	public static JSONObject cellToJson(ItemPosition cell)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("key", cell.key);
			json.put("x", cell.x);
			json.put("y", 0);
		}
		catch(JSONException jsone)
		{
		}
		return json;
	}
	
	/**
	 * Once a result, including an absent one, is stored, later calls return it without touching
	 * the file; an IOException leaves it null so the next call tries again.
	 */
	public static volatile Optional hermeticOverrides;
	
	/**
	 * Double-checked locking on the volatile field: the unsynchronized read serves the common
	 * case, and the second read inside the lock stops two threads from both parsing the file.
	 */
	public static Optional loadHermeticOverrides(Context pkg)
	{
		Optional overrides = hermeticOverrides;
		if(overrides == null)
		{
			synchronized(NullSentinels.class)
			{
				overrides = hermeticOverrides;
				if(overrides == null)
				{
					String type = Build.TYPE;
					String tag = Build.TAGS;
					Object defaults = new zzin();
					// The overrides file is only read on debug builds signed with dev or test keys
					if(!type.equals("eng") && !type.equals("userdebug") || !tag.contains("dev-keys") && !tag.contains("test-keys"))
						overrides = Optional.absent();
					else
					{
						// The directory is read through device-protected storage, switching
						// context when needed, so it is reachable before the user unlocks the
						// device.
						if(!pkg.isDeviceProtectedStorage())
							pkg = pkg.createDeviceProtectedStorageContext();
						// Disk reads and writes are allowed under StrictMode for this thread;
						// policy holds the earlier policy, which finally restores whatever
						// happens.
						StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
						try
						{
							StrictMode.allowThreadDiskWrites();
							Optional value;
							locate:
							{
								File file;
								try
								{
									// If getDir throws at runtime, the failure is logged and
									// treated as having no overrides rather than as an error.
									file = new File(pkg.getDir("phenotype_hermetic", 0), "overrides.txt");
								}
								catch(RuntimeException re)
								{
									Log.e("HermeticFileOverrides", "no data dir", re);
									value = Optional.absent();
									break locate;
								}
								if(file.exists())
									value = Optional.of(file);
								else
									value = Optional.absent();
							}
							if(!value.isPresent())
								overrides = Optional.absent();
							else
							{
								File command = (File)value.get();
								try
								{
									ParsedOverrides parsed;
									try(BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(command))))
									{
										SimpleArrayMap configs = new SimpleArrayMap(0);
										HashMap cachedStrings = new HashMap();
										while(true)
										{
											String line = reader.readLine();
											if(line == null)
												break;
											// Each line is split on spaces into at most three
											// parts, so the value may contain spaces: "cfg pkg%2Fa
											// x y" gives key cfg, inner key "pkg/a" after URI
											// decoding, and value "x y"; lines with fewer parts
											// are logged and skipped.
											String[] cmd = line.split(" ", 3);
											if(cmd.length != 3)
											{
												int i = line.length();
												StringBuilder magiclength = new StringBuilder(i + 9);
												magiclength.append("Invalid: ").append(line);
												Log.e("HermeticFileOverrides", magiclength.toString());
												continue;
											}
											String key = new String(cmd[0]);
											String user = new String(cmd[1]);
											String packageName = Uri.decode(user);
											// Decoded values are memoized by their raw text so
											// repeated raw values decode once; a result is kept
											// only when shorter than 1024 characters or when
											// decoding returned the very same instance.
											String valueStr = (String)cachedStrings.get(cmd[2]);
											if(valueStr == null)
											{
												String valueStrUse = new String(cmd[2]);
												valueStr = Uri.decode(valueStrUse);
												if(valueStr.length() < 1024 || valueStr == valueStrUse)
													cachedStrings.put(valueStrUse, valueStr);
											}
											// configs maps the first token to a map from the
											// decoded second token to the decoded value; a later
											// line with the same pair replaces the earlier value.
											SimpleArrayMap flags = (SimpleArrayMap)configs.get(key);
											if(flags == null)
											{
												flags = new SimpleArrayMap(0);
												configs.put(key, flags);
											}
											flags.put(packageName, valueStr);
										}
										String path = command.toString();
										String pkgName = pkg.getPackageName();
										StringBuilder magiclength2 = new StringBuilder(path.length() + 28 + String.valueOf(pkgName).length());
										magiclength2.append("Parsed ").append(path).append(" for Android package ").append(pkgName);
										Log.w("HermeticFileOverrides", magiclength2.toString());
										parsed = new ParsedOverrides(configs);
									}
									overrides = Optional.of(parsed);
								}
								catch(IOException e)
								{
									// A read failure becomes an unchecked RuntimeException and
									// nothing is cached.
									throw new RuntimeException(e);
								}
							}
						}
						finally
						{
							StrictMode.setThreadPolicy(policy);
						}
					}
					hermeticOverrides = overrides;
				}
			}
		}
		return overrides;
	}
	
	/**
	 * Resolves the Uri to a File through the resolver, using a ManageProcessConverter with
	 * shortCircuit set. If resolution itself throws, a new IOException wrapping fallback is
	 * returned. Otherwise every branch on existence, type and permissions hands the file to
	 * checkParentError.
	 */
	public static IOException resolveFileError(UriResolver resolver, Uri uri, IOException fallback, String protoName)
	{
		File value;
		try
		{
			ManageProcessConverter rule = new ManageProcessConverter();
			rule.shortCircuit = true;
			value = (File)resolver.resolve(uri, rule);
		}
		catch(IOException e)
		{
			return new IOException(fallback);
		}
		if(value.exists())
		{
			if(value.isFile())
			{
				if(value.canRead())
				{
					if(!value.canWrite())
						return checkParentError(value, fallback, protoName);
					return checkParentError(value, fallback, protoName);
				}
				if(value.canWrite())
					return checkParentError(value, fallback, protoName);
				return checkParentError(value, fallback, protoName);
			}
			if(value.canRead())
			{
				if(!value.canWrite())
					return checkParentError(value, fallback, protoName);
				return checkParentError(value, fallback, protoName);
			}
			if(value.canWrite())
				return checkParentError(value, fallback, protoName);
			return checkParentError(value, fallback, protoName);
		}
		return checkParentError(value, fallback, protoName);
	}
	
	/**
	 * Every path, including a file with no parent, returns buildInoperableFileException for the
	 * file itself, so the parent's state does not change the result.
	 */
	public static IOException checkParentError(File file, IOException fallback, String protoName)
	{
		File parent = file.getParentFile();
		if(parent == null)
			return buildInoperableFileException(file, fallback, protoName);
		if(parent.exists())
		{
			if(parent.isDirectory())
			{
				if(parent.canRead())
				{
					if(parent.canWrite())
						return buildInoperableFileException(file, fallback, protoName);
					return buildInoperableFileException(file, fallback, protoName);
				}
				if(parent.canWrite())
					return buildInoperableFileException(file, fallback, protoName);
				return buildInoperableFileException(file, fallback, protoName);
			}
			if(parent.canRead())
			{
				if(parent.canWrite())
					return buildInoperableFileException(file, fallback, protoName);
				return buildInoperableFileException(file, fallback, protoName);
			}
			if(parent.canWrite())
				return buildInoperableFileException(file, fallback, protoName);
			return buildInoperableFileException(file, fallback, protoName);
		}
		return buildInoperableFileException(file, fallback, protoName);
	}
	
	/**
	 * The message lists canonical path, free space and protoName, e.g. "Inoperable file:
	 * canonical[/a/b] freeSpace[0] protoName[p]". If the canonical path cannot be read, the
	 * message becomes "Inoperable file: failed" and the mode step is skipped. The mode from
	 * Os.stat is appended only when that call succeeds, and fallback is always the cause.
	 */
	public static IOException buildInoperableFileException(File file, IOException fallback, String protoName)
	{
		String message;
		describe:
		{
			try
			{
				Locale locale = Locale.US;
				String details = " canonical[" + file.getCanonicalPath() + "] freeSpace[" + file.getFreeSpace() + "] protoName[" + protoName + "]";
				StringBuilder sb = new StringBuilder(details.length() + 16);
				sb.append("Inoperable file:").append(details);
				message = sb.toString();
			}
			catch(IOException e)
			{
				message = "Inoperable file:".concat(" failed");
				break describe;
			}
			try
			{
				String mode = " mode[" + Os.stat(file.getCanonicalPath()).st_mode + "]";
				StringBuilder sb = new StringBuilder(message.length() + mode.length());
				sb.append(message).append(mode);
				message = sb.toString();
			}
			catch(Exception ignore)
			{
			}
		}
		return new IOException(message, fallback);
	}

	public abstract InputFilter[] setFilters(InputFilter[] filters);

	public abstract boolean isSingleLine();

	public abstract void setAllCaps(boolean allCaps);

	public abstract void setSingleLine(boolean singleLine);

	public abstract TransformationMethod setTransformationMethod(TransformationMethod method);

}
