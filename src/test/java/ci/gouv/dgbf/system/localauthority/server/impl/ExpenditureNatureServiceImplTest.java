/*
 * Exercises the nature service over HTTP, reusing the domain test's helpers. It checks domain
 * linking, the derived domaineChaine label, filtering by idDomaine and idCategorie, and the 400
 * returned for an unknown domain on create and update. Each nature is tied to a domain created
 * inside its own test.
 */
package ci.gouv.dgbf.system.localauthority.server.impl;

import static ci.gouv.dgbf.system.localauthority.server.impl.ExpenditureNatureDomainServiceImplTest.call;
import static ci.gouv.dgbf.system.localauthority.server.impl.ExpenditureNatureDomainServiceImplTest.add;
import static ci.gouv.dgbf.system.localauthority.server.impl.ExpenditureNatureDomainServiceImplTest.find;
import static ci.gouv.dgbf.system.localauthority.server.impl.ExpenditureNatureDomainServiceImplTest.identifier;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureDomainDto;
import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureService;

import io.quarkus.test.junit.QuarkusTest;

import org.junit.jupiter.api.Test;

@QuarkusTest
public class ExpenditureNatureServiceImplTest {

	static final String PATH = "/" + ExpenditureNatureService.PATH;

	static String domain(String code) {
		// Creates a domain with the given code and libelle Domaine and returns its identifier.
		return add(ExpenditureNatureDomainServiceImplTest.PATH, "{\"code\":\"" + code + "\",\"libelle\":\"Domaine\"}");
	}

	static String body(String code, String domain) {
		// Nature body with the fixed libelle Nature and category CAT.
		return "{\"code\":\"" + code + "\",\"libelle\":\"Nature\",\"idDomaine\":\"" + domain + "\",\"idCategorie\":\"CAT\"}";
	}

	@Test
	void create() {
		assertNotNull(add(PATH, body("NC", domain("DC"))));
	}

	@Test
	void getByIdentifier() {
		String domain = domain("DI");
		find(PATH, add(PATH, body("NI", domain))).statusCode(200)
				.body("code", is("NI"), "idDomaine", is(domain), "domaineChaine", is("DI Domaine"), "idCategorie", is("CAT"));
	}

	@Test
	void getOne() {
		String domain = domain("DO");
		add(PATH, body("NO2", domain));
		add(PATH, body("NO1", domain));
		// Filtering by domain matches NO1 and NO2, and the lowest code comes first.
		call("POST", PATH + "/obtention/un", "{\"filtre\":{\"idDomaine\":\"" + domain + "\"}}").statusCode(200).body("code", is("NO1"));
	}

	@Test
	void getMany() {
		String domain = domain("DM");
		add(PATH, body("NM2", domain));
		add(PATH, body("NM1", domain));
		add(PATH, body("NM3", domain("DM2")));
		// NM3 belongs to another domain and is left out, so nombre is 2 and the codes come back
		// sorted as NM1, NM2.
		call("POST", PATH + "/obtention/plusieurs", "{\"filtre\":{\"idDomaine\":\"" + domain + "\",\"idCategorie\":\"CAT\"}}").statusCode(200)
				.body("nombre", is(2), "donnees.code", contains("NM1", "NM2"), "donnees.domaineChaine", contains("DM Domaine", "DM Domaine"));
	}

	@Test
	void update() {
		String identifier = add(PATH, body("NU", domain("DU1")));
		// The body contains only one "{", so replace puts identifiant at the start of the JSON
		// object.
		call("PUT", PATH, body("NU", domain("DU2")).replace("{", "{\"identifiant\":\"" + identifier + "\",")).statusCode(200);
		// The link has moved from DU1 to DU2.
		find(PATH, identifier).body("domaineChaine", is("DU2 Domaine"));
	}

	@Test
	void delete() {
		String identifier = add(PATH, body("ND", domain("DD")));
		call("DELETE", PATH, identifier(identifier)).statusCode(200);
		find(PATH, identifier).statusCode(404);
	}

	@Test
	void unknownDomain() {
		// Create with an unknown domain gives 400, and the message names the domain label.
		call("POST", PATH, body("NX", "inconnu")).statusCode(400).body(containsString(ExpenditureNatureDomainDto.NAME));
		String identifier = add(PATH, body("NX", domain("DX")));
		// The nature exists, so the lookup passes, and the unknown domain then gives 400 from
		// write.
		call("PUT", PATH, body("NX", "inconnu").replace("{", "{\"identifiant\":\"" + identifier + "\",")).statusCode(400);
	}
}
