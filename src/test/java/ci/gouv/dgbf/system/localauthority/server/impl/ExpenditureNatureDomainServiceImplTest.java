/*
 * Drives the domain service over HTTP with RestAssured inside a Quarkus test. It covers create,
 * lookup by identifier, single and paged filtering, update, delete, and the 400 and 404 error
 * cases. The helpers are static and package-visible so the nature tests reuse them. Each test
 * gives its rows their own codes and labels, so the filters only match rows created in that test.
 */
package ci.gouv.dgbf.system.localauthority.server.impl;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureDomainService;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import org.junit.jupiter.api.Test;

@QuarkusTest
public class ExpenditureNatureDomainServiceImplTest {

	static final String PATH = "/" + ExpenditureNatureDomainService.PATH;

	/**
	 * Sends the body as JSON with the given HTTP method and returns the response for assertions.
	 */
	static ValidatableResponse call(String method, String path, String body) {
		return given().contentType(ContentType.JSON).body(body).request(method, path).then();
	}

	static String add(String path, String body) {
		// Asserts 201 and returns the generated identifier from the response's identifiant field.
		return call("POST", path, body).statusCode(201).extract().path("identifiant");
	}

	static String identifier(String identifier) {
		// Body holding only identifiant, used for lookups and deletes.
		return "{\"identifiant\":\"" + identifier + "\"}";
	}

	static ValidatableResponse find(String path, String identifier) {
		return call("POST", path + "/obtention/par-identifiant", identifier(identifier));
	}

	@Test
	void create() {
		assertNotNull(add(PATH, "{\"code\":\"C\",\"libelle\":\"Cree\"}"));
	}

	@Test
	void getByIdentifier() {
		// Round trip: the stored code and libelle come back under their JSON names.
		find(PATH, add(PATH, "{\"code\":\"I\",\"libelle\":\"Identifie\"}")).statusCode(200).body("code", is("I"), "libelle", is("Identifie"));
	}

	@Test
	void getOne() {
		add(PATH, "{\"code\":\"O2\",\"libelle\":\"Un\"}");
		add(PATH, "{\"code\":\"O1\",\"libelle\":\"Un\"}");
		// Both rows match libelle Un. Ordering by code returns O1 even though O2 was added first.
		call("POST", PATH + "/obtention/un", "{\"filtre\":{\"libelle\":\"Un\"}}").statusCode(200).body("code", is("O1"));
	}

	@Test
	void getMany() {
		for (String code : new String[] {"M3", "M1", "M2"})
			add(PATH, "{\"code\":\"" + code + "\",\"libelle\":\"Plusieurs\"}");
		// Three matches, sorted M1, M2, M3. Index 1 with count 1 keeps M2, while nombre still
		// reports all 3.
		call("POST", PATH + "/obtention/plusieurs", "{\"filtre\":{\"libelle\":\"Plusieurs\"},\"indexPremierElement\":1,\"nombreElements\":1}")
				.statusCode(200).body("nombre", is(3), "donnees.code", contains("M2"));
	}

	@Test
	void update() {
		String identifier = add(PATH, "{\"code\":\"U\",\"libelle\":\"Avant\"}");
		// PUT carries the identifier in the body, and the response echoes it.
		call("PUT", PATH, "{\"identifiant\":\"" + identifier + "\",\"code\":\"U\",\"libelle\":\"Apres\"}").statusCode(200).body("identifiant", is(identifier));
		find(PATH, identifier).body("libelle", is("Apres"));
	}

	@Test
	void delete() {
		String identifier = add(PATH, "{\"code\":\"D\",\"libelle\":\"Supprime\"}");
		call("DELETE", PATH, identifier(identifier)).statusCode(200).body("identifiant", is(identifier));
		// After the delete, the same lookup must give 404.
		find(PATH, identifier).statusCode(404);
	}

	@Test
	void codeAndNameRequired() {
		call("POST", PATH, "{\"libelle\":\"Sans code\"}").statusCode(400).body(containsString("code"));
		// Each 400 message names the missing field.
		call("POST", PATH, "{\"code\":\"S\"}").statusCode(400).body(containsString("libelle"));
	}

	@Test
	void unknownIdentifier() {
		find(PATH, "inconnu").statusCode(404);
		// Update, delete and filtered lookup all give 404 for no match, even with a valid body.
		call("PUT", PATH, "{\"identifiant\":\"inconnu\",\"code\":\"X\",\"libelle\":\"X\"}").statusCode(404);
		call("DELETE", PATH, identifier("inconnu")).statusCode(404);
		call("POST", PATH + "/obtention/un", "{\"filtre\":{\"code\":\"inconnu\"}}").statusCode(404);
	}

	@Test
	void unknownFilterKey() {
		// An unknown filter key gives 400, and the message contains that key.
		call("POST", PATH + "/obtention/plusieurs", "{\"filtre\":{\"inconnu\":\"X\"}}").statusCode(400).body(containsString("inconnu"));
	}
}
