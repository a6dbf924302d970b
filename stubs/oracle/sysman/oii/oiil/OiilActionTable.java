/*
 *  Stand-in for the installer's class of this name: the actions of one library, for one installer
 *  version, as serialized to library.map.
 */
package oracle.sysman.oii.oiil;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiLibraryID;

public class OiilActionTable implements Serializable
{
	public OiiiLibraryID	libraryId;
	public String			instVer;
	public Vector<OiilActionInfo>	actions = new Vector<OiilActionInfo>();

	public OiilActionTable(OiiiLibraryID libraryId)
	{
		this.libraryId = libraryId;
	}

	public void setInstVer(String instVer)
	{
		this.instVer = instVer;
	}

	/**
	 * The new action is not in the table until addActionInfoToTable.
	 */
	public OiilActionInfo createNewActionInfo(String name, String descKey)
	{
		return new OiilActionInfo(name, descKey);
	}

	/**
	 * Copies the arrays: the caller reuses them for other platforms.
	 */
	public void setPlatSpecificActionName(OiilActionInfo info, String actionName, int platform, String[] libPaths, String[] classNames)
	{
		OiilActionInfo.PlatformAction	entry = new OiilActionInfo.PlatformAction();
		entry.actionName = actionName;
		entry.libPaths = libPaths.clone();
		entry.classNames = classNames.clone();
		info.platformActions.put(platform, entry);
	}

	public void setPlatSpecificActionName(OiilActionInfo info, String actionName)
	{
		info.actionName = actionName;
	}

	public void addArgument(OiilActionInfo info, String name, Class type, String nameKey, String descKey)
	{
		addArgument(info, name, type, nameKey, descKey, null, false);
	}

	public void addArgument(OiilActionInfo info, String name, Class type, String nameKey, String descKey, boolean flag)
	{
		addArgument(info, name, type, nameKey, descKey, null, flag);
	}

	public void addArgument(OiilActionInfo info, String name, Class type, String nameKey, String descKey, String defaultValue, boolean flag)
	{
		OiilActionInfo.Argument		argument = new OiilActionInfo.Argument();
		argument.name = name;
		argument.type = type;
		argument.nameKey = nameKey;
		argument.descKey = descKey;
		argument.defaultValue = defaultValue;
		argument.flag = flag;
		info.arguments.addElement(argument);
	}

	public void addException(OiilActionInfo info, String nameKey, String descKey, String exceptionName)
	{
		OiilActionInfo.ActionException	exception = new OiilActionInfo.ActionException();
		exception.nameKey = nameKey;
		exception.descKey = descKey;
		exception.exceptionName = exceptionName;
		info.exceptions.addElement(exception);
	}

	public void addActionInfoToTable(OiilActionInfo info)
	{
		actions.addElement(info);
	}
}
