/*
 * Holds one JAXBContext built for job packages and update responses, and reads or writes XML
 * through it from files or streams. init must run before any read or write, since the context is
 * null until then. Each call creates its own unmarshaller or marshaller, because those objects are
 * not thread-safe, while the context is shared.
 */
package com.narrowteq.util.jaxb;

import com.crawler.app.job.JobPackage;
import com.narrowteq.services.ctfu.CfuResponse;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Reads and writes the program's XML documents: job package files and update responses.
 */
public class JaxbEngine {

    private static JAXBContext context;

    public static void init() {
        try {
            // Only these two root classes, and the types they reach, can be read or written.
            context = JAXBContext.newInstance(JobPackage.class, CfuResponse.class);
        } catch (JAXBException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // **************************************************************************

    public static Object read(File file) throws JAXBException {
        return context.createUnmarshaller().unmarshal(file);
    }

    public static Object read(InputStream in) throws JAXBException {
        return context.createUnmarshaller().unmarshal(in);
    }

    public static void write(Object document, File file) throws JAXBException {
        createMarshaller().marshal(document, file);
    }

    public static void write(Object document, OutputStream out) throws JAXBException {
        createMarshaller().marshal(document, out);
    }

    private static Marshaller createMarshaller() throws JAXBException {
        Marshaller marshaller = context.createMarshaller();
        // Indented output keeps the written files readable by hand.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        return marshaller;
    }
}
