package pl.pelvario.lib.spiidcharts.example;

import java.io.File;
import java.nio.file.Files;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Serves the example web application (src/test/webapp) with the library's classes on embedded
 * Tomcat 9, at http://localhost:PORT/faces/index.xhtml; the port is the system property port,
 * 8080 by default.
 */
public class ExampleServer {

    public static Tomcat start(int port) throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("spiidcharts-tomcat").toString());
        tomcat.setPort(port);
        tomcat.getConnector();
        Context context = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        // the annotations, faces-config and taglib lie in target/classes, a directory
        ((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
        tomcat.start();
        return tomcat;
    }

    public static void main(String[] args) throws Exception {
        Tomcat tomcat = start(Integer.parseInt(System.getProperty("port", "8080")));
        System.out.println("Example at http://localhost:" + tomcat.getConnector().getLocalPort() + "/faces/index.xhtml");
        tomcat.getServer().await();
    }
}
