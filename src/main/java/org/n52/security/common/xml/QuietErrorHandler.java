/*
 * Collects SAX parse problems instead of throwing them. Each warning, error and fatal error goes
 * into its own list and, when debug logging is on, is logged with its line, column and ids. After
 * parsing, callers inspect the results through the is* checks and the iterators. reset() empties
 * all three lists so the handler can be reused.
 */
package org.n52.security.common.xml;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class QuietErrorHandler implements ErrorHandler {

	private static final Log LOG = LogFactory.getLog(QuietErrorHandler.class);

    private List m_errors = new LinkedList();

	private List m_warnings = new LinkedList();

	private List m_fatalErrors = new LinkedList();

	public Iterator getErrors() {
		return m_errors.iterator();
	}

	public Iterator getWarnings() {
		return m_warnings.iterator();
	}

	public boolean isEmpty() {
		// True only when all three lists are empty.
		return !isError() && !isWarning() && !isFatalErrors();
	}

	public boolean isError() {
		return !m_errors.isEmpty();
	}

	public boolean isFatalErrors() {
		return !m_fatalErrors.isEmpty();
	}

	public Iterator getFatalErrors() {
		return m_fatalErrors.iterator();
	}

	public boolean isWarning() {
		return !m_warnings.isEmpty();
	}

	public void error(SAXParseException exception) throws SAXException {
		if (LOG.isDebugEnabled()) {
			log("error", exception);
		}
		// The exception is only recorded, not rethrown, so this callback never aborts the parse
		// itself.
		m_errors.add(exception);
	}

	public void fatalError(SAXParseException exception) throws SAXException {
		if (LOG.isDebugEnabled()) {
			log("fatal error", exception);
		}
		m_fatalErrors.add(exception);
	}

	public void warning(SAXParseException exception) throws SAXException {
		if (LOG.isDebugEnabled()) {
			log("warning", exception);
		}
		m_warnings.add(exception);
	}

	private void log(String level, SAXParseException exception) {
		LOG.debug(new StringBuffer().append("SAX parser ").append(level)
				.append(" in line: ").append(exception.getLineNumber()).append(
						" column: ").append(exception.getColumnNumber()).append(
						" publicId: ").append(exception.getPublicId()).append(
						" systemId: ").append(exception.getSystemId()).append(
						" msg: ").append(exception.getMessage()));
	}

	/**
	 * Resets the SAX parse error handler.
	 */
	public void reset() {
		// Needed between parses that share this handler; otherwise earlier problems are still
		// reported.
		m_warnings.clear();
		m_errors.clear();
		m_fatalErrors.clear();
	}
}
