package org.n52.security.common.xml;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;

/**
 * A builder is borrowed for each parse, using the options given at construction as the pool key.
 */
class PoolingDOMParser extends DOMParser {

	private DOMParserOptions m_domParserOptions;

	private DocumentBuilderPool m_documentBuilderPool;

	protected PoolingDOMParser(DOMParserOptions domParserOptions,
			DocumentBuilderPool documentBuilderPool) {
		m_domParserOptions = domParserOptions;
		m_documentBuilderPool = documentBuilderPool;
	}

	/**
	 * Parses the supplied <code>InputSource</code> and returns the DOM
	 * <code>Document</code>.
	 * 
	 * @param source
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
	public Document parse(InputSource source, ErrorHandler errorhandler,
			EntityResolver entityResolver) throws DOMParserException {
		// Acquiring is outside the try, so a failed acquire releases nothing; the pool throws
		// DOMParserException itself.
		DocumentBuilder pooledDocumentBuilder = m_documentBuilderPool
				.acquire(m_domParserOptions);
		try {
			pooledDocumentBuilder.setEntityResolver(entityResolver);
			pooledDocumentBuilder.setErrorHandler(errorhandler);
			return pooledDocumentBuilder.parse(source);
		} catch (Exception ex) {
			throw new DOMParserException("unexpected exception during parsing",
					ex);
		} finally {
			// The builder is returned even when parsing fails. DefaultDocumentBuilderPool then
			// clears the handler and resolver set above.
			m_documentBuilderPool.release(pooledDocumentBuilder,
					m_domParserOptions);
		}
	}
}
