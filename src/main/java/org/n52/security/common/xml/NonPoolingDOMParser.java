package org.n52.security.common.xml;

import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;

/**
 * One builder is reused for the parser's lifetime. Since the resolver and handler are set on it
 * for each call, concurrent parse calls on one instance would overwrite each other's settings.
 */
class NonPoolingDOMParser extends DOMParser {

	private DocumentBuilder m_documentBuilder;

	private static final Log LOG = LogFactory
			.getLog(NonPoolingDOMParser.class);

	protected NonPoolingDOMParser(DOMParserOptions options) {
		m_documentBuilder = createDocumentBuilder(options);
	}

	/**
	 * Parses the supplied <code>InputSource</code> and returns the DOM
	 * <code>Document</code>.
	 * 
	 * @param inputSource
	 *            the <code>InputSource</code> containing the XML source to
	 *            parse
	 * @param errorhandler
	 *            used to handle parsing errors, may be <code>null</code>
	 * @param entityResolver
	 *            used for XML external entity resolution, may be
	 *            <code>null</code>
	 * @return a DOM <code>Document</code> object
	 * @throws DOMParserException
	 * @see org.xml.sax.InputSource
	 * @see org.w3c.dom.Document
	 * @see org.xml.sax.ErrorHandler
	 * @see org.xml.sax.EntityResolver
	 */
	public Document parse(InputSource inputSource,
			ErrorHandler errorhandler, EntityResolver entityResolver)
			throws DOMParserException {
		try {
			// Both are set on every call, so passing null clears whatever the previous parse used.
			m_documentBuilder.setEntityResolver(entityResolver);
			m_documentBuilder.setErrorHandler(errorhandler);
			return m_documentBuilder.parse(inputSource);
		} catch (Exception ex) {
			throw new DOMParserException("unexpected exception during parsing",
					ex);
		}
	}

}
