/*
 * Generic create, read, update, delete and search logic for entities that carry an identifier, a
 * code and a name. Subclasses pass a label, extra filter keys, the entity's query function, and
 * factories for the DTO and the page response. Every lookup goes through query, which turns a map
 * of JSON filter keys into a query ordered by code. Reads copy entity fields into fresh DTOs
 * through read, and writes check code and libelle through write; subclasses override both to
 * handle extra fields. Failures are thrown as WebApplicationException with a plain-text French
 * message and a 400 or 404 status.
 */
package ci.gouv.dgbf.system.localauthority.server.impl;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableCreateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableUpdateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.localauthority.server.impl.persistence.AbstractEntity;

import io.quarkus.hibernate.orm.panache.PanacheQuery;

import jakarta.transaction.Transactional;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Supplier;

@Transactional
public abstract class AbstractServiceImpl<E extends AbstractEntity, D extends AbstractIdentifiableCodableNamableAuditableDto> {

	/**
	 * Label put in front of every error message, e.g. "domaine de nature de dépense introuvable".
	 */
	private final String name;
	/**
	 * Maps JSON filter keys to entity property paths. It is a mutable HashMap so the constructor
	 * can add entries or replace these three defaults.
	 */
	private final Map<String, String> fields = new HashMap<>(Map.of("identifiant", "identifier", "code", "code", "libelle", "name"));
	/**
	 * The entity's own find, passed in because Panache's static finder is bound to each entity
	 * class.
	 */
	private final BiFunction<String, Map<String, Object>, PanacheQuery<E>> find;
	private final Supplier<D> dto;
	private final Supplier<AbstractGetByPageResponseDto<D>> page;

	protected AbstractServiceImpl(String name, Map<String, String> fields, BiFunction<String, Map<String, Object>, PanacheQuery<E>> find
			, Supplier<D> dto, Supplier<AbstractGetByPageResponseDto<D>> page) {
		this.name = name;
		this.fields.putAll(fields);
		this.find = find;
		this.dto = dto;
		this.page = page;
	}

	/**
	 * The count is the number of all matches before paging, and skip and limit then page in
	 * memory. For example, three matches M1, M2 and M3 with index 1 and count 1 give nombre 3 and
	 * data [M2]. Null paging values mean start at 0 with no limit.
	 */
	public Response getMany(GetManyRequestDto request) {
		List<E> entities = query(request.getFilter()).list();
		AbstractGetByPageResponseDto<D> response = page.get();
		response.setCount((long) entities.size());
		response.setDatas(entities.stream().skip(Objects.requireNonNullElse(request.getFirstTupleIndex(), 0))
				.limit(Objects.requireNonNullElse(request.getNumberOfTuples(), Integer.MAX_VALUE)).map(this::read).toList());
		return Response.ok(response).build();
	}

	public Response getOne(GetOneRequestDto request) {
		return Response.ok(read(first(request.getFilter()))).build();
	}

	public Response getByIdentifier(GetByIdentifierRequestDto request) {
		return Response.ok(read(get(request.getIdentifier()))).build();
	}

	public Response delete(DeleteOneRequestDto request) {
		get(request.getIdentifier()).delete();
		return Response.ok(new IdentifiableResponseDto(request.getIdentifier())).build();
	}

	/**
	 * write runs first, so a 400 stops the call before an identifier is assigned or anything is
	 * persisted. The identifier is always a fresh random UUID.
	 */
	protected Response create(E entity, AbstractCodableNamableCreateRequestJsonDto request) {
		write(entity, request);
		entity.setIdentifier(UUID.randomUUID().toString());
		entity.persist();
		return Response.status(Status.CREATED).entity(new CreateResponseDto(entity.getIdentifier())).build();
	}

	/**
	 * The lookup comes before write, so an unknown identifier gives 404 even when the body is
	 * invalid. Changes to the loaded entity are stored at transaction commit without a persist
	 * call.
	 */
	protected Response save(AbstractCodableNamableUpdateRequestJsonDto request) {
		write(get(request.getIdentifier()), request);
		return Response.ok(new IdentifiableResponseDto(request.getIdentifier())).build();
	}

	protected void write(E entity, AbstractCodableNamableCreateRequestJsonDto request) {
		// code is checked before libelle, so a body missing both reports only code.
		entity.setCode(required(request.getCode(), "code"));
		entity.setName(required(request.getName(), "libelle"));
	}

	protected D read(E entity) {
		D dto = this.dto.get();
		dto.setIdentifier(entity.getIdentifier());
		dto.setCode(entity.getCode());
		dto.setName(entity.getName());
		return dto;
	}

	/**
	 * Returns the exception rather than throwing it, so callers can use it inside orElseThrow as
	 * well as in throw.
	 */
	protected static WebApplicationException error(Status status, String message) {
		return new WebApplicationException(Response.status(status).entity(message).type(MediaType.TEXT_PLAIN).build());
	}

	private String required(String value, String field) {
		// Rejects null, empty and whitespace-only values alike.
		if (value == null || value.isBlank())
			throw error(Status.BAD_REQUEST, name + " : le champ " + field + " est obligatoire");
		return value;
	}

	private E get(String identifier) {
		// Goes through the identifiant filter key, so lookups by identifier share the query path
		// and its 404.
		return first(Collections.singletonMap("identifiant", identifier));
	}

	private E first(Map<String, String> filter) {
		// Because results are ordered by code, this is the match with the lowest code.
		return query(filter).firstResultOptional().orElseThrow(() -> error(Status.NOT_FOUND, name + " introuvable"));
	}

	private PanacheQuery<E> query(Map<String, String> filter) {
		StringBuilder query = new StringBuilder();
		Map<String, Object> parameters = new HashMap<>();
		if (filter != null)
			filter.forEach((key, value) -> {
				// Names are p0, p1 and so on, taken from the map size before each put. "and " is
				// added only from the second condition on. For example, {libelle: Un} becomes
				// "name = :p0 order by code" with p0 = Un.
				String parameter = "p" + parameters.size();
				query.append(parameters.isEmpty() ? "" : "and ").append(Optional.ofNullable(fields.get(key))
						.orElseThrow(() -> error(Status.BAD_REQUEST, name + " : filtre inconnu " + key))).append(" = :" + parameter + " ");
				parameters.put(parameter, value);
			});
		// A null or empty filter leaves only "order by code", so no condition restricts the rows.
		return find.apply(query + "order by code", parameters);
	}
}
