/*
 * Collects debug output for the whole application through static methods only. Each print entry
 * first tests its type bits against the current mask and the calling class against a set of
 * excluded package prefixes. It then formats the text and hands it to a synchronized writer that
 * sends it to standard output, to a wrap-around log file, or to both. The caller is the first
 * stack frame outside Trace, and that same frame supplies the class and line put in front of each
 * message. Object dumps walk public instance fields by reflection, limited by a level counter and
 * guarded against cycles per thread, while named millisecond timers live in a shared table and
 * report through the timer type.
 */
package com.telbedex.platform.common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Iterator;

/**
 * 
 * 设计用于调试应用系统的类。可以定制系统的输出内容，如是否将跟踪信息输出到屏幕或日志文件， 可以指定跟踪日志文件的字节最大长度， 可以指定跟踪内容是打印普通信息，还是打印对象和异常。
 * 
 * 该类仅有静态方法和变量，不需生成对象。
 *
 */
public class Trace {
	// 定义的各种分组，用于生成标志量
	public static final int MASK_ERROR = 1;
	/**
	 * Each group is a separate bit, so groups are joined with OR; for example MASK_ERROR |
	 * MASK_SQL is 17. shouldTrace lets a call through when its type shares any bit with the mask.
	 */
	public static final int MASK_WARNING = 2;
	public static final int MASK_INFORMATION = 4;
	public static final int MASK_MESSAGE = 8;
	public static final int MASK_SQL = 16;
	public static final int MASK_TIMER = 32;
	public static final int MASK_MGCAPI = 64;
	public static final int MASK_MGCAPP = 128;
	public static final int MASK_USERDEFINE = 256;

	// 跟踪输出标志量，仅当表明可以输出时才做跟踪
	private static boolean screenEnabled = true;
	/**
	 * Screen output is on and file output off until toScreen or toFile changes them; the default
	 * file name trace.txt resolves against the working directory unless traceFile sets another.
	 */
	private static boolean fileEnabled = false;

	// 跟踪过程标志量，仅当符合这些标志量时才做跟踪
	private static int mask = -1;

	// 不做跟踪的包列表
	private static HashSet invalidPackages = new HashSet();

	// 跟踪日志文件名、最大长度及当前写入位置
	private static String traceFileName = "trace.txt";
	/**
	 * The default cap is 1000 * 1024 = 1,024,000 bytes; traceFileLength raises any smaller request
	 * to 1024.
	 */
	private static long maxFileLength = 1000 * 1024;
	/**
	 * Offset of the next write, kept across calls so that each message follows the one before it;
	 * writeToFile clamps it to the file's length and wraps it to zero when the next write would
	 * pass maxFileLength.
	 */
	private static long filePosition = 0;	
	
	/**
	 * Only timestamp uses this shared formatter, and both of its callers hold the Trace class
	 * lock, so two threads never format with it at the same time.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MM-dd HH:mm:ss ");

	/**
	 * The objects whose fields appendObject is listing on this thread. One met again inside its
	 * own fields, as in a parent/child cycle, is printed by its toString only.
	 */
	private static ThreadLocal openObjects = new ThreadLocal() {
		// Each thread starts with its own empty map; an IdentityHashMap compares by reference, so
		// two distinct objects that are equal are still expanded separately.
		protected Object initialValue() {
			return new IdentityHashMap();
		}
	};

	/**
	 * Cannot be instantiated; all state and behaviour are static.
	 */
	private Trace() {

	}

	/**
	 * 指定输出跟踪信息的日志文件。 如果文件无法创建，返回false，否则返回true
	 * 
	 * @param filename
	 *            String 文件名
	 * @return boolean 是否成功
	 */
	public static boolean traceFile(String filename) {
		// An existing file is accepted as it is; otherwise its parent directories are created if
		// needed, then the empty file. The name is recorded only on success, and file output still
		// has to be switched on with toFile(true).
		File file = new File(filename);

		//
		// 如果文件不存在则创建
		//
		if (file.exists())
			traceFileName = filename;
		else {
			// A bare name such as trace.log has no parent, so no directories are made and the file
			// is created in the working directory.
			if (file.getParent() != null) {
				file = new File(file.getParent());

				//
				// 文件目录不存在且无法创建则返回，不做跟踪
				//
				if (!file.exists()) {
					if (!file.mkdirs())
						return false;
				}
			}

			// Only an IOException from createNewFile makes the method return false.
			try {
				file = new File(filename);
				file.createNewFile();
			} catch (IOException e) {
				return false;
			}
			traceFileName = filename;
		}
		return true;
	}

	/**
	 * 指定跟踪日志文件的最大长度。 指定最大长度后，如果跟踪日志文件达到指定长度，将从头开始记录。
	 * 
	 * @param length
	 *            long 最大长度 (最小长度为1024字节)
	 */
	public static void traceFileLength(long length) {
		// Example: 500 becomes 1024, while 2,000,000 is kept; the new cap applies from the next
		// write.
		maxFileLength = Math.max(1024, length);
	}

	/**
	 * 设置跟踪信息输出到日志文件与否。
	 * 
	 * @param enable
	 *            boolean true:输出到日志文件，false:不输出到日志文件
	 */
	public static void toFile(boolean enable) {
		fileEnabled = enable;
	}

	/**
	 * 设置跟踪信息输出到屏幕与否。
	 * 
	 * @param enable
	 *            boolean true:输出到屏幕，false:不输出到屏幕
	 */
	public static void toScreen(boolean enable) {
		screenEnabled = enable;
	}

	/**
	 * 该方法返回指定的包名是否合法，对合法包做跟踪，非法包不做跟踪
	 *
	 * @param packageName
	 *            String
	 * @return boolean
	 */
	private static boolean isTracedPackage(String packageName) {
		// Matches by prefix on the full class name, so an entry com.a excludes com.a.X and also
		// com.ab.Y. It returns true when no entry matches, including when the set is empty.
		Iterator invalids = invalidPackages.iterator();
		while (invalids.hasNext()) {
			String invalid = (String) invalids.next();
			if (packageName.startsWith(invalid)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 该方法返回是否进行跟踪处理。
	 * 
	 * @return boolean true:需要做跟踪处理，false:不做跟踪处理
	 */
	private static boolean shouldTrace(int traceMask) {
		// The bit test comes first, so only a type that passes pays for building a stack trace.
		// Example: mask 17 with MASK_WARNING (2) gives 17 & 2 = 0, so the call returns false.
		if ((traceMask & mask) == 0)
			return false; // 当前不做该类型的跟踪
		// The new exception's stack starts inside Trace, so findCallerElement skips every Trace
		// frame and lands on the class that called the public trace method.
		StackTraceElement element = findCallerElement(new Exception());
		String className = element == null ? "" : element.getClassName();
		if (!isTracedPackage(className)) {
			return false; // 当前不做该包的跟踪
		}
		return true;
	}

	/**
	 * 该方法返回当前时间串。
	 * 
	 * @return String 时间串
	 */
	private static String timestamp() {
		return dateFormat.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * 返回异常栈中第一个不属于本类的元素，即调用者所在位置。
	 */
	private static StackTraceElement findCallerElement(Exception exception) {
		// Walks from the innermost frame outward and stops at the first class other than Trace; it
		// returns null if every frame is in Trace or the stack is empty.
		StackTraceElement[] elements = exception.getStackTrace();
		StackTraceElement element = null;
		for (int i = 0; i < elements.length; i++) {
			if (!elements[i].getClassName().equals(Trace.class.getName())) {
				element = elements[i];
				break;
			}
		}
		return element;
	}

	/**
	 * 该方法得到当前跟踪调用所在位置。
	 * 
	 * @return String 位置字串
	 */
	private static String callerLocation() {
		// A fresh exception is created so that its stack reflects the current call, which gives
		// the location of the code that called into Trace.
		return locationOf(new Exception());
	}

	/**
	 * 该方法返回方法调用所在的类名和行号。
	 */
	private static String locationOf(Exception exception) {
		StringBuffer buffer = new StringBuffer();
		StackTraceElement element = findCallerElement(exception);
		if (null == element)
			return "Unknow ";
		buffer.append(element.getClassName());
        buffer.append(" Line "); 
        buffer.append(element.getLineNumber()).append(" "); 
		return buffer.toString();
	}

	/**
	 * 该方法将一个报文递归打印时，对报文进行缩进处理。
	 * 
	 * @param indent
	 *            String 字符串
	 * @return String 缩进后的字符串
	 */
	private static String indent(String indent) {
		// Each nesting level adds four spaces.
		return indent + "    ";
	}

	/**
	 * 写指定的字串到文件中。
	 * 
	 * @param msg
	 *            String
	 */
	private static void writeToFile(String msg) {
		// The file is reopened on every call and closed by try-with-resources; any failure is
		// printed to the error stream and the message is dropped.
		try (RandomAccessFile file = new RandomAccessFile(traceFileName, "rw")) {
			// getBytes uses the platform default charset, so the byte count that advances the
			// offset can differ from the character count.
			byte[] bytes = msg.getBytes();
			// If the file was shortened or replaced since the last write, the offset is pulled
			// back to the file's end so that the seek stays within the file.
			filePosition = filePosition > file.length() ? file.length() : filePosition;
			// Wrap example: with a cap of 1024, an offset of 1000 and a 30-byte message, 1030 >
			// 1024, so writing restarts at 0 and the offset becomes 30. Older bytes past that
			// point are left in place.
			filePosition = filePosition + bytes.length > maxFileLength ? 0
					: filePosition;
			file.seek(filePosition);
			file.write(bytes);
			filePosition = filePosition + bytes.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 输出信息，并带上时间和调用位置。
	 *
	 * @param msg
	 *            String 要输出的信息，即跟踪内容
	 */
	private static synchronized void printMessage(String msg) {
		outputMessage(msg, true);
	}
	
	/**
	 * Time and caller location are built only when some output is on, and callerLocation still
	 * sees the caller of the public method as its first frame outside Trace. With isPrintLineInfo
	 * false the prefix is left out of both outputs.
	 */
	private static synchronized void outputMessage(String msg, boolean isPrintLineInfo){
		String timeAndLocation="";
		if(screenEnabled || fileEnabled)
		  timeAndLocation = timestamp() + callerLocation();
	    if(screenEnabled){
	    	if(isPrintLineInfo){
		    	System.out.print(timeAndLocation);
		    }
	    	System.out.print(msg);
	    }
        if(fileEnabled){
        	if(isPrintLineInfo){
	        	writeToFile(timeAndLocation + msg);
	        }else{
	        	writeToFile(msg);
	        }
        }
	}

	/**
	 * 修改跟踪掩码的取值
	 * 
	 * @param value
	 *            String
	 */
	public static void traceMask(String value) {
		// Parsed by substring search, not by exact tokens. ERROR,SQL gives 1 | 16 = 17; a null
		// value or any text containing ALL gives -1, which has every bit set; text with no known
		// name gives 0, which turns off all typed tracing.
		mask = 0;
		if (value == null) {
			mask = -1;
			return;
		}
		if (value.indexOf("ALL") >= 0) {
			mask = -1;
			return;
		}
		if (value.indexOf("ERROR") >= 0) {
			mask = mask | MASK_ERROR;
		}
		if (value.indexOf("WARNING") >= 0) {
			mask = mask | MASK_WARNING;
		}
		if (value.indexOf("INFORMATION") >= 0) {
			mask = mask | MASK_INFORMATION;
		}
		if (value.indexOf("MESSAGE") >= 0) {
			mask = mask | MASK_MESSAGE;
		}
		if (value.indexOf("SQL") >= 0) {
			mask = mask | MASK_SQL;
		}
		if (value.indexOf("TIMER") >= 0) {
			mask = mask | MASK_TIMER;
		}
		if (value.indexOf("MGCAPI") >= 0) {
			mask = mask | MASK_MGCAPI;
		}
		if (value.indexOf("MGCAPP") >= 0) {
			mask = mask | MASK_MGCAPP;
		}
		if (value.indexOf("USERDEFINE") >= 0) {
			mask = mask | MASK_USERDEFINE;
		}
	}

	/**
	 * 修改跟踪掩码的取值
	 * 
	 * @param value
	 *            int
	 */
	public static void traceMask(int value) {
		// Any int is taken as it is; -1 enables every group and 0 disables them all.
		mask = value;
	}

	/**
	 * 将指定的包加入到不跟踪的包集合中。
	 * 
	 * @param packageName
	 *            String 包名称
	 */
	public static void addInvalidPackage(String packageName) {
		// Each entry is matched as a prefix of the caller's fully qualified class name; adding the
		// same name twice has no further effect.
		invalidPackages.add(packageName);
	}

	/**
	 * 以linetype打印一个字符串,但不换行
	 * 
	 * @param traceType
	 *            int
	 * @param message
	 *            String
	 */
	public static void print(int traceType, String message) {
		// Appends no newline, but the message is still prefixed with the time and caller location.
		logMessage(traceType, message, false);
	}

	/**
	 * 以linetype打印一个字符串,并换行
	 * 
	 * @param linetype
	 *            int
	 * @param message
	 *            String
	 */
	public static void println(int linetype, String message) {
		logMessage(linetype, message, true);
	}
	
	/**
	 * Despite its name, the flag only decides whether a newline is appended; printMessage always
	 * adds the time and location prefix.
	 */
	private static void logMessage(int traceType, String message, boolean shouldPrintLineNo){
		if(!shouldTrace(traceType)) return;
		if(shouldPrintLineNo)
			message += "\n";
		printMessage(message);		
	}

	/**
	 * 以错误方式输出异常栈消息
	 * 
	 * @param exception
	 *            Exception
	 */
	public static void println(Exception exception) {
		// Reports under MASK_ERROR, so it is silenced when the mask lacks bit 1.
		println(Trace.MASK_ERROR, exception);
	}

	/**
	 * 将一个异常的栈跟踪信息输出到屏幕或日志文件。
	 * 
	 * @param mask
	 *            int 异常类型
	 * @param exception
	 *            Exception 要跟踪的异常
	 */
	public synchronized static void println(int mask, Exception exception) {
		// The location comes from the exception's own stack, so it names where the exception was
		// created rather than where this method is called. On screen the trace goes to the error
		// stream through printStackTrace; for the file, the exception text and each of its frames
		// are written as "at" lines.
		if (!shouldTrace(mask))
			return;
		String timestamp = timestamp() + locationOf(exception);
		if (screenEnabled) {
			System.out.println(timestamp);
			exception.printStackTrace();
		}
		if (fileEnabled) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("\n");
			buffer.append(exception.toString());
			buffer.append("\n");
			StackTraceElement[] elements = exception.getStackTrace();
			for (int i = 0; i < elements.length; i++) {
				buffer.append("     at ").append(elements[i].toString())
						.append("\n");
			}
			writeToFile(timestamp + buffer.toString());
		}
	}

	/**
	 * Maps a timer name to its start time in milliseconds since the epoch, stored as a Long; each
	 * Hashtable method is synchronized on its own.
	 */
	static private Hashtable timers = new Hashtable();

	/**
	 * Defaults loop to true, so starting a timer that is already running resets its start time.
	 */
	public static void startTimer(String timerName, boolean showProgress) {
		startTimer(timerName, showProgress, true);
	}

	/**
	 * 开始计时，loop为true时，能够覆盖前面已经启动的计时器
	 * 
	 * @param timerName
	 *            String
	 * @param showProgress
	 *            boolean 是否输出开始计时的信息
	 * @param loop
	 *            boolean
	 */
	public static void startTimer(String timerName, boolean showProgress,
			boolean loop) {
		// With loop false, a timer that is already running keeps its first start time and nothing
		// is printed.
		if (!loop) {
			if (timers.get(timerName) != null)
				return;
		}
		long time = System.currentTimeMillis();
		timers.put(timerName, time);
		if (showProgress) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(timerName).append(" Start at ");
			buffer.append(time);
			println(MASK_TIMER, buffer.toString());
		}
	}

	public static void stopTimer(String timerName, boolean showProgress) {
		// Unknown or already stopped names are ignored. Example: a timer started at 1000 and
		// stopped at 1250 prints spend 250ms, and its entry is removed, so a second stop does
		// nothing.
		Long start = (Long) timers.get(timerName);
		if (start == null)
			return;
		long time = System.currentTimeMillis();
		if (showProgress) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(timerName).append(" Stop at ");
			buffer.append(time).append(" spend ");
			buffer.append(time - start.longValue()).append("ms");
			println(MASK_TIMER, buffer.toString());
		}
		timers.remove(timerName);
	}

	/**
	 * 获得指定计时器的开始时间
	 * 
	 * @param timerName
	 *            String 计时器名称
	 * @return long 开始时间，如果为0则说明没有找到该计时器
	 */
	public static long getTimerStartTime(String timerName) {
		Long start = (Long) timers.get(timerName);
		if (start == null)
			return 0;
		return start.longValue();
	}

	/**
	 * 返回计时器名称列表
	 * 
	 * @return Enumeration
	 */
	public static Enumeration getTimerList() {
		return timers.keys();
	}

	/**
	 * 清除计时器列表
	 */
	public static void clearTimerList() {
		timers.clear();
	}

	/**
	 * 返回一个全路径(包含包名)的类名的类名
	 * 
	 * @param fullClassName
	 *            String 全路径的类名
	 * @return String 类名
	 */
	public static String getClassName(String fullClassName) {
		return fullClassName.substring(
				fullClassName.lastIndexOf(".") + 1, fullClassName.length());
	}

	/**
	 * 将指定的数组内容添加到缓存中，供递归打印使用。
	 *
	 * @param array
	 *            Object 要追加内容的数组
	 * @param level
	 *            int 打印内容的层数
	 * @param buffer
	 *            StringBuffer 缓存
	 * @param indent
	 *            String 当前缩进
	 */
	private static void appendArray(Object array, int level,
			StringBuffer buffer, String indent) {

		// 达到层数时返回
		if (level == 0) {
			// When the depth is used up, only a newline is written. A start below zero never
			// reaches zero, so printObject's default of -100 prints every level.
			buffer.append("\n");
			return;
		}
		level--;

		if (array == null) {
			buffer.append("null").append("\n");
			return;
		}

		try {
			String indentStr = indent(indent);
			// Each element is written as its index followed by appendObject's output at the
			// reduced level and one more indent step.
			Object[] elements = (Object[]) array;
			buffer.append("[").append(elements.length).append("]");
			buffer.append("{").append("\n");
			for (int i = 0; i < elements.length; i++) {
				buffer.append(indentStr).append(" ").append("[").append(i)
						.append("]");
				Object element = Array.get(array, i);
				appendObject(element, level, buffer, indentStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		buffer.append(indent).append("}");
	}

	/**
	 * 递归地打印一个对象，打印所有层次。
	 * 
	 * @param traceType
	 *            int 类别
	 * @param obj
	 *            Object 要打印的对象
	 */
	public static void printObject(int traceType, Object obj) {
		// Starting at -100 keeps the level from ever reaching zero as it is decremented, so the
		// whole reachable graph is printed, with cycles cut by openObjects.
		printObject(traceType, obj, -100);
	}

	private static void appendHeader(StringBuffer buffer) {
		String className = getClassName(callerLocation());
		String divider = "====================================================================";
		char[] dividerChars = divider.toCharArray();
		char[] classNameChars = className.toCharArray();
		// Centres the name inside the rule: a 12-character name starts at (rule length - 12) / 2
		// and overwrites that many '=' characters, so the rule keeps its length. When the name is
		// at least as long as the rule, the offset is not positive and the name is written without
		// the rule.
		int offset = (dividerChars.length - classNameChars.length) / 2;
		if (offset > 0) {
			for (int i = offset; i < classNameChars.length + offset; i++)
				dividerChars[i] = classNameChars[i - offset];
			buffer.append(dividerChars);
		} else {
			buffer.append(classNameChars);
		}

		buffer.append("\n");

	}

	/**
	 * 递归地打印一个对象，打印level层次。
	 * 
	 * @param traceType
	 *            int 类别
	 * @param obj
	 *            Object 要打印的对象
	 */
	public static void printObject(int traceType, Object obj, int level) {
		// The output is a blank line, the centred caller header, then the dump closed by a rule
		// line, all passed to printMessage as one message.
		if (!shouldTrace(traceType))
			return;
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n");
		appendHeader(buffer);
		buildObjectString(obj, level, buffer);
		printMessage(buffer.toString());
	}

	/**
	 * Checks no mask and prints nothing; it only appends to the buffer. Arrays get level + 1
	 * because appendArray spends one level on the array itself, so the array does not use up a
	 * level of its own.
	 */
	public static void buildObjectString(Object obj, int level,
			StringBuffer buffer) {
		String indent = "";
		// A null object gives null followed directly by the closing rule.
		if (obj == null) {
			buffer.append("null");
			buffer
					.append(
							"====================================================================")
					.append("\n");
			return;
		}

		buffer.append("Ojbect(");

		if (obj.getClass().isArray()) {
			String className = obj.getClass().getComponentType().getName();
			buffer.append(getClassName(className));
			buffer.append(")");
			appendArray(obj, level + 1, buffer, indent);
		} else {
			String className = obj.getClass().getName();
			buffer.append(getClassName(className));
			buffer.append(")");
			appendObject(obj, level, buffer, indent);
		}
		buffer
				.append(
						"====================================================================")
				.append("\n");

	}

	/**
	 * 将对象的内容添加到缓存中，供递归打印使用。
	 *
	 * @param obj
	 *            Object 要添加的对象
	 * @param level
	 *            int 打印层次
	 * @param buffer
	 *            StringBuffer 缓存
	 * @param indent
	 *            String 当前缩进串
	 */
	private static void appendObject(Object obj, int level,
			StringBuffer buffer, String indent) {
		// Checked before the level, so a null value prints {null} even at the depth limit.
		if (obj == null) {
			buffer.append("{null}").append("\n");
			return;
		}

		if (level == 0) {
			buffer.append("\n");
			return;
		}

		// A class with its own toString is shown by that text in braces and is not expanded. The
		// test relies on the default Object.toString, which begins with the class name followed by
		// @ and a hash.
		String sample = obj.toString();
		if (!sample.startsWith(obj.getClass().getName())) {
			buffer.append("{").append(sample).append("}").append("\n");
			return;
		}

		// Cycle guard: the object stays registered only while its fields are listed and is removed
		// afterwards. An object reached again through a sibling branch is therefore expanded
		// again, while one reached inside its own fields is cut short.
		IdentityHashMap open = (IdentityHashMap) openObjects.get();
		if (open.containsKey(obj)) {
			buffer.append("{").append(sample).append("}").append("\n");
			return;
		}
		open.put(obj, obj);

		buffer.append("{").append("\n");
		level--;
		String indentStr = indent(indent);

		// getDeclaredFields covers this class only, not inherited fields, and of those only public
		// instance fields are printed.
		Field[] fields = obj.getClass().getDeclaredFields();
		int i = 0;
		int count = fields.length;
		while (i < count) {
			Field field = fields[i];
			Class type = field.getType();
			if (!Modifier.isPublic(field.getModifiers())
					|| Modifier.isStatic(field.getModifiers())) {
				i++;
				continue;
			}
			// Each primitive field prints its type, name and value, for example int count 3.
			if (type.isPrimitive()) {
				buffer.append(indentStr).append(getClassName(type.getName()))
						.append(" ");
				buffer.append(field.getName()).append(" ");
				try {
					if (type.equals(boolean.class)) {
						buffer.append(field.getBoolean(obj)).append("\n");
					}
					if (type.equals(char.class)) {
						buffer.append(field.getChar(obj)).append("\n");
					}
					if (type.equals(byte.class)) {
						buffer.append(field.getByte(obj)).append("\n");
					}
					if (type.equals(short.class)) {
						buffer.append(field.getShort(obj)).append("\n");
					}
					if (type.equals(int.class)) {
						buffer.append(field.getInt(obj)).append("\n");
					}
					if (type.equals(long.class)) {
						buffer.append(field.getLong(obj)).append("\n");
					}
					if (type.equals(float.class)) {
						buffer.append(field.getFloat(obj)).append("\n");
					}
					if (type.equals(double.class)) {
						buffer.append(field.getDouble(obj)).append("\n");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type.isArray()) {
				Class elementType = type.getComponentType();
				buffer.append(indentStr)
						.append(getClassName(elementType.getName())).append(
								" ");
				buffer.append(field.getName()).append(" ");
				try {
					// Reference arrays recurse through appendArray at the current reduced level.
					// Primitive arrays are listed flat, one indexed element per line, since their
					// elements cannot nest.
					if (!elementType.isPrimitive()) {
						appendArray(field.get(obj), level, buffer, indentStr);
					} else {
						Object array = field.get(obj);
						if (array == null) {
							buffer.append("null").append("\n");
						} else {
							try {
								if (elementType.equals(boolean.class)) {
									boolean[] elements = (boolean[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								} else if (elementType.equals(char.class)) {
									char[] elements = (char[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										// Chars are quoted so that a space or an invisible
										// character can still be told apart.
										buffer.append("'").append(elements[j])
												.append("'").append("\n");
									}
								} else if (elementType.equals(byte.class)) {
									byte[] elements = (byte[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								} else if (elementType.equals(short.class)) {
									short[] elements = (short[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								} else if (elementType.equals(int.class)) {
									int[] elements = (int[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								} else if (elementType.equals(long.class)) {
									long[] elements = (long[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								} else if (elementType.equals(float.class)) {
									float[] elements = (float[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								} else if (elementType.equals(double.class)) {
									double[] elements = (double[]) array;
									buffer.append("[").append(elements.length)
											.append("]").append("\n");
									for (int j = 0; j < elements.length; j++) {
										buffer.append(indentStr).append("  ")
												.append("[").append(j).append(
														"] ");
										buffer.append(elements[j]).append("\n");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					buffer.append(indentStr).append(getClassName(type.getName()))
							.append(" ");
					buffer.append(field.getName()).append(" ");
					Object fieldValue = field.get(obj);
					String fieldText;
					// Applies the same toString test as above to the field value before recursing;
					// a null value falls through to appendObject, which writes {null}.
					if (fieldValue != null
							&& !(fieldText = fieldValue.toString()).startsWith(
									fieldValue.getClass().getName())) {
						buffer.append("{").append(fieldText).append(
								"}").append("\n");
					} else {
						appendObject(fieldValue, level, buffer, indentStr);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			i++;
		}
		// Must come after the field loop so that the object counts as open for its whole subtree.
		open.remove(obj);
		buffer.append(indent).append("}").append("\n");
	}

	/**
	 * Uses -100, like printObject, so every level is printed.
	 */
	public static void println(int traceType, String message, Object obj) {
		println(traceType, message, obj, -100);
	}

	/**
	 * 以linetype打印一个提示串及对象内容，并换行
	 * 
	 * @param traceType
	 *            int
	 * @param message
	 *            String 提示串
	 * @param obj
	 *            Object 要打印的对象
	 * @param level
	 *            int 打印层次
	 */
	public static void println(int traceType, String message, Object obj,
			int level) {
		// Unlike printObject, the message takes the place of the centred header, and printMessage
		// still adds the time and caller location in front of it.
		if (!shouldTrace(traceType))
			return;
		StringBuffer buffer = new StringBuffer();
		buffer.append(message).append("\n");
		buildObjectString(obj, level, buffer);
		printMessage(buffer.toString());
	}

	/**
	 * Leaves out the time and location prefix but appends a newline; printWithNoLineNumber below
	 * does the same without the newline.
	 */
	public static void printlnWithNoLineNumber(int traceType, String message) {
		if (!shouldTrace(traceType))
			return;
		outputMessage(message + "\n", false);
	}

	/**
	 * 以linetype打印一个字符串,但不换行
	 * 
	 * @param traceType
	 *            int
	 * @param message
	 *            String
	 */
	public static void printWithNoLineNumber(int traceType, String message) {
		if (!shouldTrace(traceType))
			return;
		outputMessage(message, false);
	}

	/**
	 * Read-only overloads that report the two output switches set by toScreen(boolean) and
	 * toFile(boolean).
	 */
	public static boolean toScreen() {
		return screenEnabled;
	}

	public static boolean toFile() {
		return fileEnabled;
	}
}
