/*
 *  Stand-in for the installer's class of this name: one action of an action table, with what the
 *  table records for it.
 */
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class OiilActionInfo implements Serializable
{
	public String		name;
	public String		descKey;
	public int[]		platforms;

	/**
	 * The one native name that serves every platform, where no platform has its own.
	 */
	public String		actionName;

	/**
	 * Native name, library paths and class names, keyed by platform code.
	 */
	public Hashtable<Integer, PlatformAction>	platformActions = new Hashtable<Integer, PlatformAction>();
	public Vector<Argument>		arguments = new Vector<Argument>();
	public Vector<ActionException>	exceptions = new Vector<ActionException>();

	OiilActionInfo(String name, String descKey)
	{
		this.name = name;
		this.descKey = descKey;
	}

	public void setPlatforms(int[] platforms)
	{
		this.platforms = platforms;
	}

	public static class PlatformAction implements Serializable
	{
		public String		actionName;
		public String[]		libPaths;
		public String[]		classNames;
	}

	public static class Argument implements Serializable
	{
		public String		name;
		public Class		type;
		public String		nameKey;
		public String		descKey;
		public String		defaultValue;
		public boolean		flag;
	}

	public static class ActionException implements Serializable
	{
		public String		nameKey;
		public String		descKey;
		public String		exceptionName;
	}
}
