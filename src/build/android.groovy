// Runs in gmavenplus at generate-sources. Does what AGP would do, minus everything not needed here:
//  1. makes sure Debian's aapt + framework-res.apk (API 29) are there (installs them with apt-get if allowed)
//  2. unpacks every resolved AAR (classes.jar, libs/*.jar, res/, AndroidManifest.xml) into target/aar/
//  3. publishes class paths as project properties (Maven itself never puts an .aar on a class path):
//       android.main.cp  - kotlinc <classpath> (main jars + main AAR jars + android-all)
//       android.javac.cp - javac -classpath (target/classes + the above, path-separated; the plugin's
//                          own classpath holds no AAR, and javac keeps the last -classpath)
//       android.test.cp  - kotlinc test <testClasspath> (everything)
//       android.aar.jars - surefire <additionalClasspathElements> (all extracted AAR jars)
//  4. runs aapt once: app res + every main AAR's res/ as overlays -> R.java for the app package and for
//     every library package (--extra-packages), and target/aapt/resources.ap_ (binary resources)
//  5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric
//  6. picks the sources: every file of src/main/java but those the README keeps out of the build
//       android.main.sources  - kotlinc <sourceDirs> (the files, and R)
//       android.javac.excludes - javac <excludes>
//     and adds stubs/ (the engine and library stand-ins) to the test sources
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def prop = { String k -> session.userProperties[k] ?: project.properties[k] }   // -Dx=y beats the pom
def fwk = new File(prop('android.frameworkRes'))
def aapt = prop('android.aapt')

def run = { List cmd, File logFile = null ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def out = p.inputStream.text
    def rc = p.waitFor()
    if (logFile) logFile.text = out
    [rc, out]
}
def onPath = { String exe -> System.getenv('PATH').split(File.pathSeparator).any { new File(it, exe).canExecute() } || new File(exe).canExecute() }

// ---- 1. tools -------------------------------------------------------------------------------------
if (!onPath(aapt) || !fwk.isFile()) {
    def aptLine = 'apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res'
    def uid = ['id', '-u'].execute().text.trim()
    def cmd = uid == '0' ? ['sh', '-c', aptLine] : ['sudo', '-n', 'sh', '-c', aptLine]
    if (prop('android.autoInstall') == 'true') {
        log.info("aapt/framework-res missing, running: ${cmd.join(' ')}")
        def (rc, out) = run(cmd)
        if (rc != 0) log.warn(out)
    }
    if (!onPath(aapt) || !fwk.isFile())
        throw new IllegalStateException("Need '${aapt}' and ${fwk}. Install them with: sudo sh -c '${aptLine}'")
}

// ---- 2. + 3. AARs and class paths ---------------------------------------------------------------
def aarRoot = new File(target, 'aar')
def mainCp = [], testCp = [], aarJars = [], mainRes = [], mainPkgs = [] as LinkedHashSet
project.artifacts.sort { it.id }.each { a ->
    def test = a.scope == 'test'
    if (a.type == 'aar') {
        def dir = new File(aarRoot, "${a.groupId}__${a.artifactId}-${a.version}")
        def stamp = new File(dir, '.stamp')
        if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(a.file).withCloseable { zf ->
                zf.entries().each { e ->
                    if (e.directory) return
                    if (e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' ||
                        e.name.startsWith('res/') || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                        def f = new File(dir, e.name); f.parentFile.mkdirs()
                        f.withOutputStream { os -> os << zf.getInputStream(e) }
                    }
                }
            }
            stamp.text = a.file.path
        }
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars = jars.findAll { it.isFile() }*.absolutePath
        (test ? testCp : mainCp).addAll(jars)
        aarJars.addAll(jars)
        def res = new File(dir, 'res')
        def manifest = new File(dir, 'AndroidManifest.xml')
        if (!test && manifest.isFile()) {
            def pkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
            if (pkg) mainPkgs << pkg
            if (res.isDirectory() && res.list().length > 0) mainRes << res
        }
    } else if (a.artifactHandler.addedToClasspath) {
        (test ? testCp : mainCp) << a.file.absolutePath
    }
}
def out = project.build.outputDirectory
def props = project.properties
props.setProperty('android.main.cp', mainCp.join(','))
props.setProperty('android.javac.cp', ([out] + mainCp).join(File.pathSeparator))
props.setProperty('android.test.cp', ([project.build.testOutputDirectory, out] + mainCp + testCp).join(','))
props.setProperty('android.aar.jars', aarJars.join(','))
log.info("AARs: ${aarJars.size()} jars extracted, ${mainRes.size()} res dirs, ${mainPkgs.size()} library packages")

// ---- 4. aapt: R.java + resources.ap_ ------------------------------------------------------------
def genDir = new File(target, 'generated-sources/aapt'); genDir.mkdirs()
def apDir = new File(target, 'aapt'); apDir.mkdirs()
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appPkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
def resDirs = [new File(project.basedir, 'src/main/res')] + mainRes.collect { res -> ResFix.fix(res, new File(apDir, 'fixed-res'), log) }
def ap = new File(apDir, 'resources.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest, '-I', fwk, '-J', genDir, '-F', ap, '--output-text-symbols', apDir,
           '--extra-packages', (mainPkgs - [appPkg]).join(':')]
resDirs.each { cmd += ['-S', it] }
def (rc, aaptOut) = run(cmd, new File(apDir, 'aapt.log'))
if (rc != 0) {
    log.error(aaptOut)
    throw new IllegalStateException("aapt failed (see target/aapt/aapt.log); command: ${cmd.join(' ')}")
}
new File(apDir, 'aapt.cmd').text = cmd.join(' \\\n  ')
project.addCompileSourceRoot(genDir.absolutePath)

// ---- 5. Robolectric's view of the "merged" app (what AGP's includeAndroidResources writes) ------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${ap.absolutePath}
android_custom_package=${appPkg}
""".replace('\\', '/')

// AAR res files written for aapt2 that Debian's aapt (v1, linking against API 29) rejects:
//  - attributes newer than API 29 (android:lStar, API 31) -> dropped
//  - the aapt2-only <id name="x"/> shorthand -> <item name="x" type="id"/>
// Only affected AARs are copied to target/aapt/fixed-res/ and patched; the rest are used in place.
class ResFix {
    static final List NEW_ATTRS = ['lStar']
    static boolean needsFix(String t) { t.contains('<id ') || NEW_ATTRS.any { t.contains("android:${it}") } }
    static String patch(String t) {
        NEW_ATTRS.each { attr ->
            t = t.replaceAll(/\s*<attr name="android:${attr}"\s*\/>/, '')      // declare-styleable children
                 .replaceAll(/\s+android:${attr}="[^"]*"/, '')                  // attribute uses
        }
        t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
    }
    static File fix(File res, File fixedRoot, log) {
        def bad = []
        res.eachFileRecurse { f -> if (f.isFile() && f.name.endsWith('.xml') && needsFix(f.text)) bad << f }
        if (!bad) return res
        def copy = new File(fixedRoot, res.parentFile.name + '/res')
        copy.deleteDir()
        res.eachFileRecurse { f ->
            if (!f.isFile()) return
            def c = new File(copy, res.toPath().relativize(f.toPath()).toString()); c.parentFile.mkdirs()
            c.bytes = bad.contains(f) ? patch(f.text).getBytes('UTF-8') : f.bytes
        }
        log.info("patched ${bad.size()} res file(s) of ${res.parentFile.name} for aapt v1")
        copy
    }
}

// ---- 6. sources: src/main/java less the README's out-of-build list ---------------------------------
def srcRoot = new File(project.basedir, 'src/main/java')
def readme = new File(project.basedir, 'README.md').getText('UTF-8')
def listed = readme.find(/(?s)<!-- out-of-build:begin -->(.*)<!-- out-of-build:end -->/) { all, body -> body } ?: ''
def keptOut = [] as Set
listed.eachLine { line -> def m = line =~ /^\|\s*`([^`]+)`/; if (m.find()) keptOut << m.group(1) }
def missing = keptOut.findAll { !new File(srcRoot, it).isFile() }
if (missing) throw new IllegalStateException("README out-of-build list names files that do not exist: ${missing}")
def sources = []
srcRoot.eachFileRecurse { f ->
    if (!f.isFile() || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (!keptOut.contains(rel)) sources << f.absolutePath
}
// CameraX is served by no registry: kotlinc also reads the CameraX stand-in's Java sources (stubs/androidx/camera)
// so that ui/ScanScreen.kt's calls resolve. kotlinc emits no classes for Java sources and javac never sees stubs/,
// so nothing of it lands in target/classes; the test compile builds it from stubs/ as before.
new File(project.basedir, 'stubs/androidx/camera').eachFileRecurse { f -> if (f.name.endsWith('.java')) sources << f.absolutePath }
props.setProperty('android.main.sources', sources.sort().join(','))
props.setProperty('android.javac.excludes', keptOut.findAll { it.endsWith('.java') }.join(','))
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs').absolutePath)
log.info("sources: ${sources.size()} files built, ${keptOut.size()} kept out (README)")
