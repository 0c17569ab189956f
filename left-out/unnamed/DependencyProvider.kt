/*
 * Returns one default value or freshly built object per call, chosen by the selector fixed at
 * construction, for use as a Function0 provider. Most branches return a constant or shared object,
 * and some read a value first and discard it. Others do real work: clock and random values, a ROM
 * check combined with a stored preference, a process-name lookup, building the HTTP client and the
 * Ktorfit service, enum serializers and reflective lookups of hidden SQLite methods. Apart from
 * the cached OS version name, results are not kept, so each invoke repeats its branch's work;
 * selectors outside 0 to 28 give a TypcodesAnswer.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.text.TextUtils
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import java.lang.reflect.Method
import kotlin.random.Random
import kotlin.random.nextInt

class DependencyProvider(val selector: Int) : Function0<Any?> {

    /**
     * The holder argument is ignored; this constructor always selects branch 19, which returns
     * SortedDefaults.empty.
     */
    constructor(holder: SortedLazyHolder) : this(19)

    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                val timeZone = TimeZones.defaultZone
                System.currentTimeMillis()
            }

            1 -> {
                val offset = IdDefaults.offset
                // The range is inclusive at both ends, so the value lies between 65536 and
                // Int.MAX_VALUE and never fits in 16 bits.
                Random.nextInt(65536..Int.MAX_VALUE)
            }

            2 -> DefaultValueHolder.value
            3 -> {
                val backConfig = BackGestureConfig
                val cachedPreferences = AppPreferences.defaultPreferences
                val romFlag: Int
                if (!RomUtils.isMiui()) {
                    val hasOsVersion: Boolean
                    if (RomUtils.isMiui()) {
                        if (RomUtils.osVersionName == null) {
                            var versionName: String? = ""
                            try {
                                // Reads the system property through reflection on
                                // android.os.SystemProperties; any exception keeps the initial
                                // value, and the result is stored so later calls skip the lookup
                                // while it is non-null.
                                val systemProperties = Class.forName("android.os.SystemProperties")
                                versionName = systemProperties.getMethod("get", String::class.java)
                                    .invoke(systemProperties, "ro.mi.os.version.name") as String?
                            } catch (e: Exception) {
                            }
                            RomUtils.osVersionName = versionName
                        }
                        hasOsVersion = !TextUtils.isEmpty(RomUtils.osVersionName)
                    } else {
                        hasOsVersion = false
                    }
                    romFlag = if (!hasOsVersion) 0 else 1
                } else {
                    romFlag = 1
                }
                // The result is true whenever romFlag is 1; with romFlag 0 it is the negation of
                // the stored predictive_back_enable preference, so an unset preference, which
                // defaults to true, gives false.
                !(if (romFlag == 0) AppPreferences.preferences().getBoolean("predictive_back_enable", true) else false)
            }

            4 -> ClipboardSupport
            5 -> PlatformSupport
            6 -> {
                val programHelper = ProgramHelper
                val context = AppContext.context
                val info = ProcessInfo()
                val packageName = context.packageName
                var processName: String?
                try {
                    // Application.getProcessName exists only from API 28, and on an older platform
                    // the call throws, which the Throwable catch turns into the fallback below; an
                    // empty name instead falls back to reading it through ActivityThread by
                    // reflection.
                    processName = Application.getProcessName()
                    if (TextUtils.isEmpty(processName)) {
                        processName = ReflectionUtils.readProcessName(
                            ReflectionUtils.wrap(Class.forName("android.app.ActivityThread"))
                        ) as String?
                    }
                } catch (e: Throwable) {
                    // The fallback scans the running app processes for the entry whose pid matches
                    // this process, and the first non-null name wins; with no ActivityManager or
                    // no match the name stays null.
                    val myPid = android.os.Process.myPid()
                    val systemService = context.getSystemService("activity") as ActivityManager?
                    var found: String? = null
                    if (systemService != null) {
                        for (processInfo in systemService.runningAppProcesses) {
                            if (processInfo.pid == myPid) {
                                val name = processInfo.processName
                                if (name != null) {
                                    found = name
                                    break
                                }
                            }
                        }
                    }
                    processName = found
                }
                info.processName = processName
                // The main process is the one named exactly as the package, ignoring case; a null
                // name gives false.
                info.isMainProcess = packageName.equals(processName, ignoreCase = true)
                info
            }

            7 -> {
                val color = CoroutineUtils.argbToColor(1308617531)
                ColorValue(color)
            }

            8 -> {
                val local = LocalProviders.local
                null
            }

            9 -> Unit
            10 -> Unit
            11 -> ClipboardStore(false)
            12 -> ColorSchemes.build(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, -1, 65535)

            13 -> {
                val local = ColorSchemes.local
                true
            }

            14 -> {
                val local = ContentLocals.local
                null
            }

            15 -> Diagnostics.fail("Unexpected call to default provider")
            16 -> {
                // Builds an enum serializer under the given serial name over all values of the
                // Ktor enum; branches 27 and 28 do the same for their enums.
                EnumValuesSerializer("io.ktor.http.CookieEncoding", CookieEncoding.values())
            }

            17 -> {
                val serializer = StringSerializer
                val nullableSerializer = SerializerUtils.nullable(serializer)
                // Pairs the string serializer with its nullable form.
                KeyValueSerializer(serializer, nullableSerializer, 1)
            }

            18 -> Unit
            19 -> SortedDefaults.empty
            20 -> {
                val engineFactory = ClientEngineFactory
                val setup = ClientSetupLambda(1)
                val engineDefaults = EngineDefaults
                // The base client is built first. A second client then reuses its engine and
                // manageEngine flag with the merged user config plus the plugin, and the request,
                // send and response interceptors go on that second client.
                val client = MiscUtils.createHttpClient(IndexedAction(27, setup))
                val engine = client.engine
                val config = ClientConfig()
                config.merge(client.userConfig)
                config.install(PluginRegistry.plugin, ClientSetupLambda(0))
                val manageEngine = client.manageEngine
                val configured = ApiHttpClient(engine, config, manageEngine)
                configured.requestPipeline.intercept(RequestPipeline.phase, RequestInterceptor(3, null, 1))
                configured.sendPipeline.intercept(SendPipeline.phase, SendInterceptor(3, null))
                configured.responsePipeline.intercept(ResponsePipeline.phase, ResponseInterceptor(3, null))
                configured
            }

            21 -> {
                val clients = ApiClients
                val builder = Ktorfit.Builder()
                val builder1 = builder.httpClient(ApiClients.httpClient.value as ApiHttpClient)
                // Fails with a NullPointerException when no session is current, before any URL is
                // built.
                SessionStore.current!!
                val settings = ServerSettings.config.currentValue() as ServerConfig?
                val endpoint = if (settings != null) settings.endpoint else null
                val url: String?
                if (endpoint != null) {
                    val host = endpoint.host
                    if (host != null && host.length != 0) {
                        url = (if (endpoint.secure) "https://" + host else "http://" + host) + "/"
                    } else {
                        url = null
                    }
                } else {
                    url = null
                }
                val ktorfit = builder1.baseUrl(if (url == null || url.length == 0) "https://api.example/" else url).build()
                val baseUrl = ktorfit.baseUrl
                val httpClient = ktorfit.httpClient
                val helper = KtorfitConverterHelper(ktorfit)
                // The service takes its base URL and client from the built Ktorfit instance, so
                // both reflect the fallback choice above.
                ApiServiceImpl(baseUrl, httpClient, helper)
            }

            22 -> {
                val support = ClipboardSupport
                1.0f
            }

            23 -> {
                AppClientConfig.getPlatformClass("io.ktor.client.plugins.SaveBody")
            }

            24 -> {
                val size = SizeDefaults.value
                true
            }

            25 -> {
                try {
                    // Looks up the non-public getThreadSession method and makes it callable; any
                    // failure returns null, so users of this value must handle null.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                        .apply { isAccessible = true }
                } catch (throwable: Throwable) {
                    null
                }
            }

            26 -> {
                try {
                    (DatabaseWrapper.threadSessionMethod.value as Method?)
                        ?.returnType
                        ?.getDeclaredMethod(
                            "beginTransaction",
                            Int::class.java,
                            SQLiteTransactionListener::class.java,
                            Int::class.java,
                            CancellationSignal::class.java
                        )
                } catch (throwable2: Throwable) {
                    null
                }
            }

            27 -> {
                EnumValuesSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            }

            28 -> {
                EnumValuesSerializer("io.ktor.util.date.Month", Month.values())
            }

            else -> TypcodesAnswer()
        }
    }
}
