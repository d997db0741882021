/*
 * Declares the REST contract for expenditure natures under PATH, with the same shape as the domain
 * service. Create, update and delete share PATH and differ by HTTP verb, while getMany, getOne and
 * getByIdentifier are POST calls on sub-paths with JSON bodies. Results are raw Response objects
 * whose types are documented only through OpenAPI annotations. Create and update requests both
 * implement SaveRequestDto, so code handling either one can read or set the category and domain
 * identifiers through one type. Lookups return ExpenditureNatureDto, which uses the same JSON keys
 * for those identifiers.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableCreateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableUpdateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(ExpenditureNatureService.PATH)
@Tag(name = "Gestion des natures de dépense")
public interface ExpenditureNatureService extends SpecificService {

	String PATH = "natures-depenses";

	/**
	 * Each identifier becomes an OpenAPI operationId. It must not collide with one from another
	 * service published in the same document.
	 */
	String CREATE_IDENTIFIER = "CREATION_NATURE_DEPENSE";
	/**
	 * Empty, like UPDATE_PATH and DELETE_PATH, so POST, PUT and DELETE on PATH itself reach
	 * create, update and delete.
	 */
	String CREATE_PATH = "";

	String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_NATURE_DEPENSE";
	String GET_MANY_PATH = "obtention/plusieurs";

	String GET_ONE_IDENTIFIER = "OBTENTION_UN_NATURE_DEPENSE";
	String GET_ONE_PATH = "obtention/un";

	String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_NATURE_DEPENSE";
	String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";

	String UPDATE_IDENTIFIER = "MISE_A_JOUR_NATURE_DEPENSE";
	String UPDATE_PATH = "";

	String DELETE_IDENTIFIER = "SUPPRESSION_NATURE_DEPENSE";
	String DELETE_PATH = "";

	@POST
	@Path(CREATE_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = CREATE_IDENTIFIER, summary = "Création d'une nature de dépense"
			, description = "Ce service permet de créer une nature de dépense")
	@APIResponse(responseCode = "201",content=@Content(schema=@Schema(implementation= CreateResponseDto.class)))
	Response create(ExpenditureNatureCreateRequestDto request);
	
	/**
	 * Takes a GetManyRequestDto body. The GetManyResponseDto declared below returns the items
	 * under the key donnees.
	 */
	@POST @Path(GET_MANY_PATH) @Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_MANY_IDENTIFIER
			, description = "Ce service permet d'obtenir des natures de dépense")
	@APIResponse(responseCode = "200",content=@Content(schema=@Schema(implementation= GetManyResponseDto.class)))
	Response getMany(GetManyRequestDto request);
	
	@POST @Path(GET_ONE_PATH) @Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_ONE_IDENTIFIER
			, description = "Ce service permet d'obtenir une nature de dépense")
	@APIResponse(responseCode = "200",content=@Content(schema=@Schema(implementation= ExpenditureNatureDto.class)))
	Response getOne(GetOneRequestDto request);
	
	@POST @Path(GET_BY_IDENTIFIER_PATH) @Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER
			, description = "Ce service permet d'obtenir par identifiant une nature de dépense")
	@APIResponse(responseCode = "200",content=@Content(schema=@Schema(implementation= ExpenditureNatureDto.class)))
	Response getByIdentifier(GetByIdentifierRequestDto request);
	
	/**
	 * Produces JSON or plain text, chosen by the client's Accept header. Only the JSON
	 * IdentifiableResponseDto shape is documented.
	 */
	@PUT
	@Path(UPDATE_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Operation(operationId = UPDATE_IDENTIFIER
			, description = "Ce service permet de mettre à jour une nature de dépense")
	@APIResponse(responseCode = "200",content=@Content(schema=@Schema(implementation= IdentifiableResponseDto.class)))
	Response update(ExpenditureNatureUpdateRequestDto requestDto);
	
	@DELETE
	@Path(DELETE_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Operation(operationId = DELETE_IDENTIFIER
			, description = "Ce service permet de supprimer une nature de dépense")
	@APIResponse(responseCode = "200",content=@Content(schema=@Schema(implementation= IdentifiableResponseDto.class)))
	Response delete(DeleteOneRequestDto request);
	
	/**
	 * Common view of the create and update requests. Lombok's generated getters and setters on
	 * both classes implement these four methods. Both classes inherit the two key constants, so
	 * their field annotations bind the same keys, idCategorie and idDomaine.
	 */
	public static interface SaveRequestDto {
		
		String JSON_CATEGORY_IDENTIFIER = "idCategorie";
		String JSON_DOMAIN_IDENTIFIER = "idDomaine";
		
		String getCategoryIdentifier();
		void setCategoryIdentifier(String identifier);
		
		String getDomainIdentifier();
		void setDomainIdentifier(String identifier);
	}
	
	/**
	 * Adds the category and domain identifiers to the codable/namable create base. Nothing here
	 * requires either one, so a key missing from the JSON leaves its field null.
	 */
	@Getter @Setter
	public static class ExpenditureNatureCreateRequestDto extends AbstractCodableNamableCreateRequestJsonDto implements SaveRequestDto {
		@JsonbProperty(JSON_CATEGORY_IDENTIFIER) private String categoryIdentifier;
		@JsonbProperty(JSON_DOMAIN_IDENTIFIER) private String domainIdentifier;
	}
	
	@Getter @Setter
	public static class GetManyResponseDto extends AbstractGetByPageResponseDto<ExpenditureNatureDto> {
		/**
		 * Serialized under the key donnees. JSON-B reads and writes the private field through the
		 * accessors Lombok generates.
		 */
		@JsonbProperty("donnees") private List<ExpenditureNatureDto> datas;
	}
	
	/**
	 * Has the same two fields as the create request. Both classes need to stay in step with
	 * SaveRequestDto so that they share identical keys.
	 */
	@Getter @Setter
	public static class ExpenditureNatureUpdateRequestDto extends AbstractCodableNamableUpdateRequestJsonDto implements SaveRequestDto {
		@JsonbProperty(JSON_CATEGORY_IDENTIFIER) private String categoryIdentifier;
		@JsonbProperty(JSON_DOMAIN_IDENTIFIER) private String domainIdentifier;
	}

}
